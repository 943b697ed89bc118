/*
 * Maps the Upload model onto the `Upload` SQLite table for DBFlow, supplying the SQL text,
 * parameter binding and cursor reading that the library's save, update, delete and query paths
 * call into. Static Property fields name each column for building typed queries. The three
 * timestamp columns and uploadState reach their converters through the adapter instance that
 * FlowManager has registered for Upload. Each write path turns a model into placeholder values in
 * a fixed column order that must agree with the matching SQL string further down, while
 * loadFromCursor reads columns back by name. Rows are keyed by the auto-incremented sequence
 * column, which is written back to the model after an insert and used in every WHERE clause.
 */
package co.ixletro.model;

import android.content.ContentValues;

import co.ixletro.database.converters.UploadStateConverter;
import co.ixletro.database.converters.ZonedDatetimeToMillisConverter;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import org.threeten.bp.ZonedDateTime;

/**
 * Every column name used below appears four times: in a Property, in a ContentValues key, in the
 * SQL strings and in loadFromCursor. Renaming one column means changing all of them together.
 */
public final class Upload_Table extends ModelAdapter<Upload> {
    /**
     * Each Property is a static column reference for query building; its name must match the
     * column declared in getCreationQuery.
     */
    public final static Property<String> uploadId = new Property<>(co.ixletro.model.Upload.class, "uploadId");

    public final static Property<String> uploadUri = new Property<>(co.ixletro.model.Upload.class, "uploadUri");

    /**
     * Key column: INTEGER PRIMARY KEY AUTOINCREMENT, held on the model as an int.
     */
    public final static Property<Integer> sequence = new Property<>(co.ixletro.model.Upload.class, "sequence");

    public final static Property<String> filepath = new Property<>(co.ixletro.model.Upload.class, "filepath");

    public final static Property<String> albumId = new Property<>(co.ixletro.model.Upload.class, "albumId");

    public final static Property<String> groupId = new Property<>(co.ixletro.model.Upload.class, "groupId");

    public final static Property<String> mediaUploadId = new Property<>(co.ixletro.model.Upload.class, "mediaUploadId");

    public final static Property<Integer> retryCount = new Property<>(co.ixletro.model.Upload.class, "retryCount");

    /**
     * Stored as an INTEGER. getTypeConverter fetches the converter on each call from whichever
     * Upload_Table FlowManager has registered for the model class, instead of holding a static
     * one. The cast throws ClassCastException if another adapter type is registered for Upload.
     */
    public final static TypeConvertedProperty<Long, ZonedDateTime> updated_at = new TypeConvertedProperty<Long, ZonedDateTime>(co.ixletro.model.Upload.class, "updated_at", true,
        new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            Upload_Table adapter = (Upload_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.typeConverterZonedDatetimeToMillisConverter;
        }
    });

    /**
     * Uses the same registered-adapter lookup and the same converter instance as updated_at.
     */
    public final static TypeConvertedProperty<Long, ZonedDateTime> created_at = new TypeConvertedProperty<Long, ZonedDateTime>(co.ixletro.model.Upload.class, "created_at", true,
        new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            Upload_Table adapter = (Upload_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.typeConverterZonedDatetimeToMillisConverter;
        }
    });

    public final static Property<Integer> uploadedPercentage = new Property<>(co.ixletro.model.Upload.class, "uploadedPercentage");

    public final static Property<Boolean> completed = new Property<>(co.ixletro.model.Upload.class, "completed");

    public final static Property<Boolean> shouldResume = new Property<>(co.ixletro.model.Upload.class, "shouldResume");

    public final static Property<Long> resumeStartOffset = new Property<>(co.ixletro.model.Upload.class, "resumeStartOffset");

    public final static Property<String> contentType = new Property<>(co.ixletro.model.Upload.class, "contentType");

    public final static Property<Long> fileSize = new Property<>(co.ixletro.model.Upload.class, "fileSize");

    public final static Property<Boolean> removeFileAfterUpload = new Property<>(co.ixletro.model.Upload.class, "removeFileAfterUpload");

    /**
     * Third timestamp column, converted exactly like updated_at and created_at.
     */
    public final static TypeConvertedProperty<Long, ZonedDateTime> taken_at = new TypeConvertedProperty<Long, ZonedDateTime>(co.ixletro.model.Upload.class, "taken_at", true,
        new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            Upload_Table adapter = (Upload_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.typeConverterZonedDatetimeToMillisConverter;
        }
    });

    /**
     * The enum column is stored as TEXT; its String side is what UploadStateConverter produces and
     * reads back.
     */
    public final static TypeConvertedProperty<String, Upload.UploadState> uploadState = new TypeConvertedProperty<String, Upload.UploadState>(co.ixletro.model.Upload.class, "uploadState", true,
        new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            Upload_Table adapter = (Upload_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.typeConverterUploadStateConverter;
        }
    });

    public final static Property<Boolean> forceRetry = new Property<>(co.ixletro.model.Upload.class, "forceRetry");

    public final static Property<String> uploadSessionId = new Property<>(co.ixletro.model.Upload.class, "uploadSessionId");

    /**
     * Listed in table column order, with sequence third after uploadId and uploadUri. This matches
     * getCreationQuery and the SET list of getUpdateStatementQuery, but not the two INSERT
     * statements.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {uploadId,uploadUri,sequence,filepath,albumId,groupId,mediaUploadId,retryCount,updated_at,created_at,uploadedPercentage,completed,shouldResume,resumeStartOffset,contentType,fileSize,removeFileAfterUpload,taken_at,uploadState,forceRetry,uploadSessionId};

    /**
     * One instance serves all three timestamp columns in both directions: getDBValue when binding
     * and getModelValue when loading. The static properties above reach it through the registered
     * adapter.
     */
    private final ZonedDatetimeToMillisConverter typeConverterZonedDatetimeToMillisConverter = new ZonedDatetimeToMillisConverter();
    private final UploadStateConverter typeConverterUploadStateConverter = new UploadStateConverter();
    /**
     * The database definition is handed to ModelAdapter, which ties this adapter to that database.
     */
    public Upload_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Upload> getModelClass() {
        return Upload.class;
    }

    @Override
    public final Upload newInstance() {
        return new Upload();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either uploadId or `uploadId`; both reach the same
        // backticked case label.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`uploadId`": {
                return uploadId;
            }
            case "`uploadUri`": {
                return uploadUri;
            }
            case "`sequence`": {
                return sequence;
            }
            case "`filepath`": {
                return filepath;
            }
            case "`albumId`": {
                return albumId;
            }
            case "`groupId`": {
                return groupId;
            }
            case "`mediaUploadId`": {
                return mediaUploadId;
            }
            case "`retryCount`": {
                return retryCount;
            }
            case "`updated_at`": {
                return updated_at;
            }
            case "`created_at`": {
                return created_at;
            }
            case "`uploadedPercentage`": {
                return uploadedPercentage;
            }
            case "`completed`": {
                return completed;
            }
            case "`shouldResume`": {
                return shouldResume;
            }
            case "`resumeStartOffset`": {
                return resumeStartOffset;
            }
            case "`contentType`": {
                return contentType;
            }
            case "`fileSize`": {
                return fileSize;
            }
            case "`removeFileAfterUpload`": {
                return removeFileAfterUpload;
            }
            case "`taken_at`": {
                return taken_at;
            }
            case "`uploadState`": {
                return uploadState;
            }
            case "`forceRetry`": {
                return forceRetry;
            }
            case "`uploadSessionId`": {
                return uploadSessionId;
            }
            // Any name not in the table ends here, including one that differs only in case, such
            // as UploadId, because a string switch matches exactly.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Called with the row id the database assigned after an insert. intValue keeps only the int
     * part, so the key must stay within int range; for example, id 42L sets sequence to 42.
     */
    @Override
    public final void updateAutoIncrement(Upload model, Number id) {
        model.sequence = id.intValue();
    }

    /**
     * Boxes the int key so the saver can read the model's current id.
     */
    @Override
    public final Number getAutoIncrementingId(Upload model) {
        return model.sequence;
    }

    /**
     * Unquoted, unlike the backticked names used in the SQL strings and ContentValues keys.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "sequence";
    }

    /**
     * The auto-increment saver goes with the sequence hooks above.
     */
    @Override
    public final ModelSaver<Upload> createSingleModelSaver() {
        return new AutoIncrementModelSaver<Upload>();
    }

    /**
     * Backticked so it can be placed directly into SQL text.
     */
    @Override
    public final String getTableName() {
        return "`Upload`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves out sequence so SQLite assigns it on insert. Every other column gets either a value
     * or an explicit NULL, so no column is left absent from the ContentValues.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Upload model) {
        values.put("`uploadId`", model.uploadId );
        values.put("`uploadUri`", model.uploadUri );
        values.put("`filepath`", model.filepath );
        values.put("`albumId`", model.albumId );
        values.put("`groupId`", model.groupId );
        values.put("`mediaUploadId`", model.mediaUploadId );
        values.put("`retryCount`", model.retryCount );
        // A null timestamp is stored as SQL NULL without calling the converter, so on this path
        // the converter only ever sees non-null values.
        if (model.updated_at != null) {
            values.put("`updated_at`", typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updated_at));
        } else {
            values.putNull("`updated_at`");
        }
        if (model.created_at != null) {
            values.put("`created_at`", typeConverterZonedDatetimeToMillisConverter.getDBValue(model.created_at));
        } else {
            values.putNull("`created_at`");
        }
        values.put("`uploadedPercentage`", model.uploadedPercentage );
        // Booleans go into INTEGER columns as 1 or 0. loadFromCursor turns them back into booleans
        // with getBoolean.
        values.put("`completed`", model.completed ? 1 : 0 );
        values.put("`shouldResume`", model.shouldResume ? 1 : 0 );
        values.put("`resumeStartOffset`", model.resumeStartOffset );
        values.put("`contentType`", model.contentType );
        values.put("`fileSize`", model.fileSize );
        values.put("`removeFileAfterUpload`", model.removeFileAfterUpload ? 1 : 0 );
        if (model.taken_at != null) {
            values.put("`taken_at`", typeConverterZonedDatetimeToMillisConverter.getDBValue(model.taken_at));
        } else {
            values.putNull("`taken_at`");
        }
        // The same null rule applies to the enum: a null state is stored as NULL, and any other
        // state as the converter's string.
        if (model.uploadState != null) {
            values.put("`uploadState`", typeConverterUploadStateConverter.getDBValue(model.uploadState));
        } else {
            values.putNull("`uploadState`");
        }
        values.put("`forceRetry`", model.forceRetry ? 1 : 0 );
        values.put("`uploadSessionId`", model.uploadSessionId );
    }

    /**
     * Full-row variant for paths that must keep the existing key: it puts the current sequence
     * first, then adds the other twenty columns.
     */
    @Override
    public final void bindToContentValues(ContentValues values, Upload model) {
        values.put("`sequence`", model.sequence );
        bindToInsertValues(values, model);
    }

    /**
     * Binds the twenty non-key columns at positions 1 + start through 20 + start, in the exact
     * column order of getInsertStatementQuery. start counts the placeholders already used before
     * them. With start 0, uploadId lands at 1 and uploadSessionId at 20.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Upload model, int start) {
        statement.bindStringOrNull(1 + start, model.uploadId);
        statement.bindStringOrNull(2 + start, model.uploadUri);
        statement.bindStringOrNull(3 + start, model.filepath);
        statement.bindStringOrNull(4 + start, model.albumId);
        statement.bindStringOrNull(5 + start, model.groupId);
        statement.bindStringOrNull(6 + start, model.mediaUploadId);
        // Primitive int, long and boolean fields cannot be null, so they bind directly with no
        // null branch.
        statement.bindLong(7 + start, (long) model.retryCount);
        if (model.updated_at != null) {
            statement.bindNumberOrNull(8 + start, typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updated_at));
        } else {
            statement.bindNull(8 + start);
        }
        if (model.created_at != null) {
            statement.bindNumberOrNull(9 + start, typeConverterZonedDatetimeToMillisConverter.getDBValue(model.created_at));
        } else {
            statement.bindNull(9 + start);
        }
        statement.bindLong(10 + start, (long) model.uploadedPercentage);
        statement.bindLong(11 + start, model.completed ? 1L : 0L);
        statement.bindLong(12 + start, model.shouldResume ? 1L : 0L);
        statement.bindLong(13 + start, (long) model.resumeStartOffset);
        statement.bindStringOrNull(14 + start, model.contentType);
        statement.bindLong(15 + start, (long) model.fileSize);
        statement.bindLong(16 + start, model.removeFileAfterUpload ? 1L : 0L);
        // The timestamp is converted to a Long only when present; otherwise the slot is bound as
        // NULL.
        if (model.taken_at != null) {
            statement.bindNumberOrNull(17 + start, typeConverterZonedDatetimeToMillisConverter.getDBValue(model.taken_at));
        } else {
            statement.bindNull(17 + start);
        }
        if (model.uploadState != null) {
            // The enum is bound as text using the same converter string that bindToInsertValues
            // writes.
            statement.bindStringOrNull(18 + start, typeConverterUploadStateConverter.getDBValue(model.uploadState));
        } else {
            statement.bindNull(18 + start);
        }
        statement.bindLong(19 + start, model.forceRetry ? 1L : 0L);
        statement.bindStringOrNull(20 + start, model.uploadSessionId);
    }

    /**
     * Fills getCompiledStatementQuery, whose first placeholder is sequence. sequence goes to
     * position 1 and the insert bindings shift by one. For example, uploadId lands at 1 + 1 = 2
     * and uploadSessionId at 21, so all twenty-one placeholders are covered.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, Upload model) {
        statement.bindLong(1, (long) model.sequence);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Follows the SET order of getUpdateStatementQuery, which is table order with sequence third,
     * not the insert order. Positions here therefore differ from bindToInsertStatement: filepath
     * is 4 here but 3 + start there.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Upload model) {
        statement.bindStringOrNull(1, model.uploadId);
        statement.bindStringOrNull(2, model.uploadUri);
        // The key is also rewritten in SET, with the same value bound again for the WHERE at 22,
        // so the row keeps its sequence.
        statement.bindLong(3, (long) model.sequence);
        statement.bindStringOrNull(4, model.filepath);
        statement.bindStringOrNull(5, model.albumId);
        statement.bindStringOrNull(6, model.groupId);
        statement.bindStringOrNull(7, model.mediaUploadId);
        statement.bindLong(8, (long) model.retryCount);
        if (model.updated_at != null) {
            statement.bindNumberOrNull(9, typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updated_at));
        } else {
            statement.bindNull(9);
        }
        if (model.created_at != null) {
            statement.bindNumberOrNull(10, typeConverterZonedDatetimeToMillisConverter.getDBValue(model.created_at));
        } else {
            statement.bindNull(10);
        }
        statement.bindLong(11, (long) model.uploadedPercentage);
        statement.bindLong(12, model.completed ? 1L : 0L);
        statement.bindLong(13, model.shouldResume ? 1L : 0L);
        statement.bindLong(14, (long) model.resumeStartOffset);
        statement.bindStringOrNull(15, model.contentType);
        statement.bindLong(16, (long) model.fileSize);
        statement.bindLong(17, model.removeFileAfterUpload ? 1L : 0L);
        if (model.taken_at != null) {
            statement.bindNumberOrNull(18, typeConverterZonedDatetimeToMillisConverter.getDBValue(model.taken_at));
        } else {
            statement.bindNull(18);
        }
        if (model.uploadState != null) {
            statement.bindStringOrNull(19, typeConverterUploadStateConverter.getDBValue(model.uploadState));
        } else {
            statement.bindNull(19);
        }
        statement.bindLong(20, model.forceRetry ? 1L : 0L);
        statement.bindStringOrNull(21, model.uploadSessionId);
        // The last placeholder is the WHERE `sequence`=? that selects the row to overwrite.
        statement.bindLong(22, (long) model.sequence);
    }

    /**
     * The key is the only placeholder in getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Upload model) {
        statement.bindLong(1, (long) model.sequence);
    }

    /**
     * Reads by column name rather than position, so it works with any projection. A column that is
     * absent or NULL yields the cursor's default for plain fields, false for booleans, and the
     * converter's result for null on converted fields. Every field is assigned, so a reused model
     * keeps nothing from an earlier row.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Upload model) {
        model.uploadId = cursor.getStringOrDefault("uploadId");
        model.uploadUri = cursor.getStringOrDefault("uploadUri");
        model.sequence = cursor.getIntOrDefault("sequence");
        model.filepath = cursor.getStringOrDefault("filepath");
        model.albumId = cursor.getStringOrDefault("albumId");
        model.groupId = cursor.getStringOrDefault("groupId");
        model.mediaUploadId = cursor.getStringOrDefault("mediaUploadId");
        model.retryCount = cursor.getIntOrDefault("retryCount");
        // getColumnIndex returns -1 when the projection lacks the column. Checking that before
        // isNull avoids reading a missing index.
        int index_updated_at = cursor.getColumnIndex("updated_at");
        if (index_updated_at != -1 && !cursor.isNull(index_updated_at)) {
            model.updated_at = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(index_updated_at));
        } else {
            // Passing null lets the converter decide what a missing or NULL timestamp becomes on
            // the model.
            model.updated_at = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
        }
        int index_created_at = cursor.getColumnIndex("created_at");
        if (index_created_at != -1 && !cursor.isNull(index_created_at)) {
            model.created_at = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(index_created_at));
        } else {
            model.created_at = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
        }
        model.uploadedPercentage = cursor.getIntOrDefault("uploadedPercentage");
        // Booleans use an explicit index and null check, falling back to false, instead of an
        // OrDefault helper.
        int index_completed = cursor.getColumnIndex("completed");
        if (index_completed != -1 && !cursor.isNull(index_completed)) {
            model.completed = cursor.getBoolean(index_completed);
        } else {
            model.completed = false;
        }
        int index_shouldResume = cursor.getColumnIndex("shouldResume");
        if (index_shouldResume != -1 && !cursor.isNull(index_shouldResume)) {
            model.shouldResume = cursor.getBoolean(index_shouldResume);
        } else {
            model.shouldResume = false;
        }
        // Long columns use the long reader, so offsets and sizes beyond int range round-trip
        // intact.
        model.resumeStartOffset = cursor.getLongOrDefault("resumeStartOffset");
        model.contentType = cursor.getStringOrDefault("contentType");
        model.fileSize = cursor.getLongOrDefault("fileSize");
        int index_removeFileAfterUpload = cursor.getColumnIndex("removeFileAfterUpload");
        if (index_removeFileAfterUpload != -1 && !cursor.isNull(index_removeFileAfterUpload)) {
            model.removeFileAfterUpload = cursor.getBoolean(index_removeFileAfterUpload);
        } else {
            model.removeFileAfterUpload = false;
        }
        int index_taken_at = cursor.getColumnIndex("taken_at");
        if (index_taken_at != -1 && !cursor.isNull(index_taken_at)) {
            model.taken_at = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(index_taken_at));
        } else {
            model.taken_at = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
        }
        int index_uploadState = cursor.getColumnIndex("uploadState");
        if (index_uploadState != -1 && !cursor.isNull(index_uploadState)) {
            // The enum is read as text and mapped back by the same converter that wrote it.
            model.uploadState = typeConverterUploadStateConverter.getModelValue(cursor.getString(index_uploadState));
        } else {
            model.uploadState = typeConverterUploadStateConverter.getModelValue(null);
        }
        int index_forceRetry = cursor.getColumnIndex("forceRetry");
        if (index_forceRetry != -1 && !cursor.isNull(index_forceRetry)) {
            model.forceRetry = cursor.getBoolean(index_forceRetry);
        } else {
            model.forceRetry = false;
        }
        model.uploadSessionId = cursor.getStringOrDefault("uploadSessionId");
    }

    /**
     * Skips the query whenever sequence is 0 or below and reports no row in that case. Otherwise
     * it counts rows matching the key clause: for sequence 7 it runs a COUNT with WHERE sequence =
     * 7 and returns whether any row matched.
     */
    @Override
    public final boolean exists(Upload model, DatabaseWrapper wrapper) {
        return model.sequence > 0 && SQLite.selectCountOf()
        .from(Upload.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Identity is the sequence alone, not uploadId, even though uploadId is unique as well. The
     * cast to int only satisfies the Property<Integer> type.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Upload model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(sequence.eq((int) model.sequence));
        return clause;
    }

    /**
     * Twenty-one placeholders with sequence first, bound by bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Upload`(`sequence`,`uploadId`,`uploadUri`,`filepath`,`albumId`,`groupId`,`mediaUploadId`,`retryCount`,`updated_at`,`created_at`,`uploadedPercentage`,`completed`,`shouldResume`,`resumeStartOffset`,`contentType`,`fileSize`,`removeFileAfterUpload`,`taken_at`,`uploadState`,`forceRetry`,`uploadSessionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Twenty placeholders without sequence, so SQLite picks the key. Bound by
     * bindToInsertStatement with start 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Upload`(`uploadId`,`uploadUri`,`filepath`,`albumId`,`groupId`,`mediaUploadId`,`retryCount`,`updated_at`,`created_at`,`uploadedPercentage`,`completed`,`shouldResume`,`resumeStartOffset`,`contentType`,`fileSize`,`removeFileAfterUpload`,`taken_at`,`uploadState`,`forceRetry`,`uploadSessionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Twenty-two placeholders: twenty-one SET values, then the key for the WHERE.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Upload` SET `uploadId`=?,`uploadUri`=?,`sequence`=?,`filepath`=?,`albumId`=?,`groupId`=?,`mediaUploadId`=?,`retryCount`=?,`updated_at`=?,`created_at`=?,`uploadedPercentage`=?,`completed`=?,`shouldResume`=?,`resumeStartOffset`=?,`contentType`=?,`fileSize`=?,`removeFileAfterUpload`=?,`taken_at`=?,`uploadState`=?,`forceRetry`=?,`uploadSessionId`=? WHERE `sequence`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Upload` WHERE `sequence`=?";
    }

    /**
     * uploadId is UNIQUE ON CONFLICT REPLACE, so inserting a row whose uploadId already exists
     * deletes the old row instead of failing. The new row can therefore carry a different sequence
     * than the old model held. SQLite's UNIQUE allows several rows with a NULL uploadId.
     * AUTOINCREMENT stops sequence values from being reused after deletes. Timestamps are INTEGER
     * and uploadState is TEXT, matching the converter output types.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Upload`(`uploadId` TEXT UNIQUE ON CONFLICT REPLACE, `uploadUri` TEXT, `sequence` INTEGER PRIMARY KEY AUTOINCREMENT, `filepath` TEXT, `albumId` TEXT, `groupId` TEXT, `mediaUploadId` TEXT, `retryCount` INTEGER, `updated_at` INTEGER, `created_at` INTEGER, `uploadedPercentage` INTEGER, `completed` INTEGER, `shouldResume` INTEGER, `resumeStartOffset` INTEGER, `contentType` TEXT, `fileSize` INTEGER, `removeFileAfterUpload` INTEGER, `taken_at` INTEGER, `uploadState` TEXT, `forceRetry` INTEGER, `uploadSessionId` TEXT)";
    }
}
