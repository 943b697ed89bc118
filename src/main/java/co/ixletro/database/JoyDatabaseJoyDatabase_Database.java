/*
 * Registers the JoyDatabase table adapters and its query adapter with DBFlow's holder, and reports
 * the database's class, name, version and foreign key setting. Each adapter is created with this
 * definition, so its reads and writes go to this database.
 */
package co.ixletro.database;

import co.ixletro.model.AlbumSyncState_Table;
import co.ixletro.model.FAQItem_Table;
import co.ixletro.model.FeedEntry_Table;
import co.ixletro.model.MediaDownload_Table;
import co.ixletro.model.MediaUploadSession_Table;
import co.ixletro.model.PendingVoiceNote_Table;
import co.ixletro.model.SearchEntry_Table;
import co.ixletro.model.Session_Table;
import co.ixletro.model.UploadOverallReport_QueryTable;
import co.ixletro.model.Upload_Table;
import co.ixletro.model.UserEmail_Table;
import co.ixletro.model.VoiceNote_Table;
import co.ixletro.model.sync.KioskGroupSyncState_Table;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Database definition of {@link JoyDatabase} ("JoyCache", version 2), in the form of DBFlow's
 * generated code: it registers every table adapter of the database with the holder.
 */
public final class JoyDatabaseJoyDatabase_Database extends DatabaseDefinition {
  public JoyDatabaseJoyDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new AlbumSyncState_Table(this), holder);
    addModelAdapter(new FAQItem_Table(this), holder);
    addModelAdapter(new FeedEntry_Table(this), holder);
    // This adapter and KioskGroupSyncState_Table take the holder in their constructors as well as
    // this definition.
    addModelAdapter(new MediaDownload_Table(holder, this), holder);
    addModelAdapter(new MediaUploadSession_Table(this), holder);
    addModelAdapter(new PendingVoiceNote_Table(this), holder);
    addModelAdapter(new SearchEntry_Table(this), holder);
    addModelAdapter(new Session_Table(this), holder);
    addModelAdapter(new Upload_Table(this), holder);
    addModelAdapter(new UserEmail_Table(this), holder);
    addModelAdapter(new VoiceNote_Table(this), holder);
    addModelAdapter(new KioskGroupSyncState_Table(holder, this), holder);
    // UploadOverallReport is a query model: its adapter reads query results and has no table of
    // its own, so it is registered through addQueryModelAdapter.
    addQueryModelAdapter(new UploadOverallReport_QueryTable(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return JoyDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // With false, DBFlow does not turn on SQLite's foreign key enforcement when it opens this
    // database.
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // A value higher than the one stored on the device makes the open helper run DBFlow's upgrade
    // and migrations.
    return JoyDatabase.VERSION;
  }

  @Override
  public final String getDatabaseName() {
    // The database file is opened under this name, so a new name means a new, empty database.
    return JoyDatabase.NAME;
  }
}
