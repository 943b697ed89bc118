/*
 * The constructor first puts a BooleanConverter in the holder's typeConverters map and then
 * creates each database definition with this holder. DBFlow's database classes register themselves
 * and their tables on the holder they are given, so the created objects are not kept here.
 */
package com.raizlabs.android.dbflow.config;

import co.ixletro.database.JoyDatabaseJoyDatabase_Database;
import co.ixletro.providers.DeviceGlobalSettingsDeviceGlobalSettings_Database;

import com.raizlabs.android.dbflow.converter.BooleanConverter;

/**
 * The app's database holder, in the form of DBFlow's generated code. FlowManager.init loads it by
 * name: the global Boolean converter, then the JoyCache and settings databases with their tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(Boolean.class, new BooleanConverter());
    new JoyDatabaseJoyDatabase_Database(this);
    new DeviceGlobalSettingsDeviceGlobalSettings_Database(this);
  }
}
