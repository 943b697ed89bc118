package co.ixletro.providers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Content provider for the settings table, built on {@link BaseContentProvider}.
 */
public final class DeviceGlobalSettings_Provider extends BaseContentProvider {


    /**
     * The multiple content uri path for the settings endpoint
     */
    private final static int DeviceGlobalSettingsProviderModel_CONTENT_URI = 0;

    /**
     * The inexact content uri paths for the settings endpoint
     */
    private final static int DeviceGlobalSettingsProviderModel_buildSettingsUri = 1;
    /**
     * A name made only of digits never reaches this code, because the numeric pattern is
     * registered first and wins.
     */
    private final static int DeviceGlobalSettingsProviderModel_buildSettingsWithName = 2;


    /**
     * Used to match a content URI to its path code.
     */
    private final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * The patterns must be registered before any match. UriMatcher tries sibling patterns in the
     * order they were added, so Settings/12 gives code 1 (rowid) and Settings/theme gives code 2
     * (name). The authority repeats DeviceGlobalSettings.AUTHORITY, and both must change together.
     */
    public final boolean onCreate() {
        MATCHER.addURI("co.ixletro.joyosalbum.production", "Settings", DeviceGlobalSettingsProviderModel_CONTENT_URI);
        MATCHER.addURI("co.ixletro.joyosalbum.production", "Settings/#", DeviceGlobalSettingsProviderModel_buildSettingsUri);
        MATCHER.addURI("co.ixletro.joyosalbum.production", "Settings/*", DeviceGlobalSettingsProviderModel_buildSettingsWithName);

        // The base class is initialised only after the matcher is ready.
        return super.onCreate();
    }

    public final String getDatabaseName() {
        return FlowManager.getDatabaseName(DeviceGlobalSettings.class);
    }

    /**
     * Returns the dir MIME type for the whole table and the item type for either single-row form;
     * an unknown URI throws.
     */
    public final String getType(Uri uri) {
        String type = null;
        switch (MATCHER.match(uri)) {
            case DeviceGlobalSettingsProviderModel_CONTENT_URI:
                type = "vnd.android.cursor.dir/Settings";
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsUri:
            case DeviceGlobalSettingsProviderModel_buildSettingsWithName:
                type = "vnd.android.cursor.item/Settings";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return type;
    }

    /**
     * The CONTENT_URI branch runs the caller's selection against the whole Settings table; the id
     * and name branches add "rowid = ?" or "name = ?" with the URI's last segment to it. An
     * unmatched URI returns null here rather than throwing as the other methods do.
     */
    public final Cursor query(Uri uri, String[] projection, String selection,
                              String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        switch (MATCHER.match(uri)) {
            case DeviceGlobalSettingsProviderModel_CONTENT_URI:
                // Reads go through the writable database handle, as all other methods here do.
                cursor = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .query("Settings", projection, selection, selectionArgs, null,
                                null, sortOrder);
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsUri:
                // concatenateWhere ANDs the rowid clause with the caller's selection, and
                // appendSelectionArgs puts the segment after the caller's args, so placeholders
                // line up. For example, selection "type = ?" with args ["int"] on Settings/5
                // becomes "(type = ?) AND (rowid = ?)" with ["int", "5"]. An empty selection
                // leaves just the rowid clause.
                cursor = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .query("Settings", projection, DatabaseUtils.concatenateWhere(selection, "rowid = ?"), DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}), null,
                                null, sortOrder);
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsWithName:
                // Same as the rowid case, but the last segment is matched against the name column.
                cursor = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .query("Settings", projection, DatabaseUtils.concatenateWhere(selection, "name = ?"), DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}), null,
                                null, sortOrder);
                break;
        }
        if (cursor != null) {
            // Lets the cursor react when notifyChange is later sent for this URI.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * All three branches do the same insert of values into the table. The id or name in the URI
     * does not pick or fill the row; only values does. The conflict action comes from the table's
     * model adapter.
     */
    public final Uri insert(Uri uri, ContentValues values) {
        Uri retUri = null;
        switch (MATCHER.match(uri)) {
            case DeviceGlobalSettingsProviderModel_CONTENT_URI:
                ModelAdapter settingsModelAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                long id = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .insertWithOnConflict("Settings", null,
                                values, ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapter.getInsertOnConflictAction()));
                // The new row id is appended to the request URI, so inserting through Settings
                // returns Settings/<rowid>.
                retUri = ContentUris.withAppendedId(uri, id);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsUri:
                ModelAdapter settingsModelAdapterForUri = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                long idForUri = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .insertWithOnConflict("Settings", null,
                                values, ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapterForUri.getInsertOnConflictAction()));
                retUri = ContentUris.withAppendedId(uri, idForUri);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsWithName:
                ModelAdapter settingsModelAdapterForUriWithName = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                long idForUriWithName = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .insertWithOnConflict("Settings", null,
                                values, ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapterForUriWithName.getInsertOnConflictAction()));
                retUri = ContentUris.withAppendedId(uri, idForUriWithName);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return retUri;
    }

    @Override
    protected final int bulkInsert(Uri uri, ContentValues values) {
        int retInt = 0;
        switch (MATCHER.match(uri)) {
            case DeviceGlobalSettingsProviderModel_CONTENT_URI:
                ModelAdapter settingsModelAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                long id = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .insertWithOnConflict("Settings", null,
                                values, ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapter.getInsertOnConflictAction()));
                // Only a positive row id counts as inserted.
                retInt = id > 0 ? 1 : 0;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsUri:
                ModelAdapter settingsModelAdapterForUri = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                long idForUri = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .insertWithOnConflict("Settings", null,
                                values, ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapterForUri.getInsertOnConflictAction()));
                retInt = idForUri > 0 ? 1 : 0;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsWithName:
                ModelAdapter settingsModelAdapterForUriWithName = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                long idForUriWithName = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .insertWithOnConflict("Settings", null,
                                values, ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapterForUriWithName.getInsertOnConflictAction()));
                retInt = idForUriWithName > 0 ? 1 : 0;
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return retInt;
    }

    /**
     * Every matched branch notifies observers only when at least one row was removed; the count is
     * returned narrowed to int.
     */
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        long retInt = 0;
        switch (MATCHER.match(uri)) {
            case DeviceGlobalSettingsProviderModel_CONTENT_URI:
                retInt = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .delete("Settings", selection, selectionArgs);
                if (retInt > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsUri:
                // The rowid is appended after the caller's selection args, as in query, so the
                // last placeholder binds to the URI segment.
                retInt = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .delete("Settings", DatabaseUtils.concatenateWhere(selection, "rowid = ?"), DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}));
                if (retInt > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsWithName:
                retInt = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .delete("Settings", DatabaseUtils.concatenateWhere(selection, "name = ?"), DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}));
                if (retInt > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return (int) retInt;
    }

    /**
     * Builds the WHERE clause like delete, but takes its conflict action from the adapter's update
     * setting rather than the insert one.
     */
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        long retInt = 0;
        switch (MATCHER.match(uri)) {
            case DeviceGlobalSettingsProviderModel_CONTENT_URI:
                ModelAdapter settingsModelAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                // With no extra clause, the caller's selection alone decides which rows change; a
                // null selection updates every row.
                retInt = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .updateWithOnConflict("Settings", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapter.getUpdateOnConflictAction()));
                if (retInt > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsUri:
                ModelAdapter settingsModelAdapterForUri = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                retInt = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .updateWithOnConflict("Settings", values, DatabaseUtils.concatenateWhere(selection, "rowid = ?"), DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}), ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapterForUri.getUpdateOnConflictAction()));
                if (retInt > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            case DeviceGlobalSettingsProviderModel_buildSettingsWithName:
                ModelAdapter settingsModelAdapterForUriWithName = FlowManager.getModelAdapter(FlowManager.getTableClassForName(DeviceGlobalSettings.class, "Settings"));

                retInt = FlowManager.getDatabase(DeviceGlobalSettings.class).getWritableDatabase()
                        .updateWithOnConflict("Settings", values, DatabaseUtils.concatenateWhere(selection, "name = ?"), DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}), ConflictAction.getSQLiteDatabaseAlgorithmInt(settingsModelAdapterForUriWithName.getUpdateOnConflictAction()));
                if (retInt > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        return (int) retInt;
    }
}
