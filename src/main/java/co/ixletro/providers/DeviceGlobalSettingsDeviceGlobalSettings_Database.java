/*
 * Registers the Setting table adapter with the holder when the object is built. It reports the
 * database class, version and name from constants on DeviceGlobalSettings, and reports that
 * foreign keys are not supported. Raising DeviceGlobalSettings.VERSION is how a schema change is
 * announced to DBFlow.
 */
package co.ixletro.providers;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Database definition of {@link DeviceGlobalSettings} ("settings", version 1), in the form of
 * DBFlow's generated code. Its one table, Settings, sits behind DeviceGlobalSettings_Provider.
 */
public final class DeviceGlobalSettingsDeviceGlobalSettings_Database extends DatabaseDefinition {
  public DeviceGlobalSettingsDeviceGlobalSettings_Database(DatabaseHolder holder) {
    addModelAdapter(new Setting_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DeviceGlobalSettings.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    return DeviceGlobalSettings.VERSION;
  }

  @Override
  public final String getDatabaseName() {
    return DeviceGlobalSettings.DATABASE_NAME;
  }
}
