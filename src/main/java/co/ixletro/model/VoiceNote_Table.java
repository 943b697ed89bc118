/*
 * Maps VoiceNote objects to and from rows of the VoiceNote SQLite table for the DBFlow library.
 * Static column properties name each column for building queries. The adapter binds model fields
 * to insert, update and delete statements in one fixed column order, and reads them back from a
 * cursor by column name. Both timestamp columns pass through a single
 * ZonedDatetimeToMillisConverter owned by the adapter, which stores them as Long values in INTEGER
 * columns. The id column is the primary key and drives the update, delete and existence checks.
 */
package co.ixletro.model;

import android.content.ContentValues;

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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import org.threeten.bp.ZonedDateTime;

/**
 * One instance holds the converter that the static timestamp properties reach through FlowManager.
 */
public final class VoiceNote_Table extends ModelAdapter<VoiceNote> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(VoiceNote.class, "id");

  public static final Property<String> contentType = new Property<String>(VoiceNote.class, "contentType");

  public static final Property<String> ownerId = new Property<String>(VoiceNote.class, "ownerId");

  public static final Property<String> mediaId = new Property<String>(VoiceNote.class, "mediaId");

  public static final Property<Double> duration = new Property<Double>(VoiceNote.class, "duration");

  public static final Property<String> uploadId = new Property<String>(VoiceNote.class, "uploadId");

  /**
   * A static property cannot hold the adapter's converter field directly. When DBFlow asks for the
   * converter, this getter looks up the adapter registered for the model class and returns that
   * adapter's converter, so the property and the adapter convert with the same instance.
   */
  public static final TypeConvertedProperty<Long, ZonedDateTime> createdAt = new TypeConvertedProperty<>(VoiceNote.class, "createdAt", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      VoiceNote_Table adapter = (VoiceNote_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterZonedDatetimeToMillisConverter;
    }
  });

  /**
   * Same lookup as createdAt, returning the same converter field.
   */
  public static final TypeConvertedProperty<Long, ZonedDateTime> updatedAt = new TypeConvertedProperty<>(VoiceNote.class, "updatedAt", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      VoiceNote_Table adapter = (VoiceNote_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterZonedDatetimeToMillisConverter;
    }
  });

  public static final Property<String> downloadUri = new Property<String>(VoiceNote.class, "downloadUri");

  /**
   * The order matches the column order of the table definition and of the insert and update
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,contentType,ownerId,mediaId,duration,uploadId,createdAt,updatedAt,downloadUri};

  /**
   * Created in the constructor and used by the insert, update and cursor-loading methods for both
   * timestamp columns.
   */
  private final ZonedDatetimeToMillisConverter typeConverterZonedDatetimeToMillisConverter;

  public VoiceNote_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterZonedDatetimeToMillisConverter = new ZonedDatetimeToMillisConverter();

  }

  @Override
  public final Class<VoiceNote> getModelClass() {
    return VoiceNote.class;
  }

  @Override
  public final VoiceNote newInstance() {
    return new VoiceNote();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`, since both reach the same case. Any name
    // outside the nine columns throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`contentType`": {
        return contentType;
      }
      case "`ownerId`": {
        return ownerId;
      }
      case "`mediaId`": {
        return mediaId;
      }
      case "`duration`": {
        return duration;
      }
      case "`uploadId`": {
        return uploadId;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`downloadUri`": {
        return downloadUri;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VoiceNote model) {
    // Keys carry the same backtick quoting as the SQL text. Each timestamp is stored as the
    // converter's Long value, or null when the model field is null.
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`contentType`", model.contentType != null ? model.contentType : null);
    values.put("`ownerId`", model.ownerId != null ? model.ownerId : null);
    values.put("`mediaId`", model.mediaId != null ? model.mediaId : null);
    values.put("`duration`", model.duration);
    values.put("`uploadId`", model.uploadId != null ? model.uploadId : null);
    values.put("`createdAt`", model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);
    values.put("`updatedAt`", model.updatedAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updatedAt) : null);
    values.put("`downloadUri`", model.downloadUri != null ? model.downloadUri : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VoiceNote model,
      int start) {
    // Positions are offset by start so that these nine values can follow arguments bound earlier.
    // With start 0 they fill placeholders 1 to 9 of getCompiledStatementQuery in column order.
    statement.bindStringOrNull(1 + start, model.id != null ? model.id : null);
    statement.bindStringOrNull(2 + start, model.contentType != null ? model.contentType : null);
    statement.bindStringOrNull(3 + start, model.ownerId != null ? model.ownerId : null);
    statement.bindStringOrNull(4 + start, model.mediaId != null ? model.mediaId : null);
    statement.bindDouble(5 + start, model.duration);
    statement.bindStringOrNull(6 + start, model.uploadId != null ? model.uploadId : null);
    statement.bindNumberOrNull(7 + start, model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);
    statement.bindNumberOrNull(8 + start, model.updatedAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updatedAt) : null);
    statement.bindStringOrNull(9 + start, model.downloadUri != null ? model.downloadUri : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VoiceNote model) {
    // Placeholders 1 to 9 are the SET values, in the same column order as the insert.
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
    statement.bindStringOrNull(2, model.contentType != null ? model.contentType : null);
    statement.bindStringOrNull(3, model.ownerId != null ? model.ownerId : null);
    statement.bindStringOrNull(4, model.mediaId != null ? model.mediaId : null);
    statement.bindDouble(5, model.duration);
    statement.bindStringOrNull(6, model.uploadId != null ? model.uploadId : null);
    statement.bindNumberOrNull(7, model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);
    statement.bindNumberOrNull(8, model.updatedAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updatedAt) : null);
    statement.bindStringOrNull(9, model.downloadUri != null ? model.downloadUri : null);
    // Placeholder 10 fills the WHERE clause with the id the model holds now, so the row that is
    // updated is the one whose key equals the id being written.
    statement.bindStringOrNull(10, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VoiceNote model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VoiceNote model) {
    // Columns are read by name, so the cursor's column order does not matter. The OrDefault reads
    // fall back to a default value when a column is missing or NULL.
    model.id = cursor.getStringOrDefault("id");
    model.contentType = cursor.getStringOrDefault("contentType");
    model.ownerId = cursor.getStringOrDefault("ownerId");
    model.mediaId = cursor.getStringOrDefault("mediaId");
    model.duration = cursor.getDoubleOrDefault("duration");
    model.uploadId = cursor.getStringOrDefault("uploadId");
    // getColumnIndex returns -1 when the query did not select createdAt. That case and a SQL NULL
    // both go through getModelValue(null), so the converter decides what an absent timestamp
    // becomes.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.createdAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(index_createdAt));
    } else {
      model.createdAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
    }
    // Same handling as createdAt.
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.updatedAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(index_updatedAt));
    } else {
      model.updatedAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
    }
    model.downloadUri = cursor.getStringOrDefault("downloadUri");
  }

  @Override
  public final boolean exists(VoiceNote model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause. For example, a model whose id is already
    // stored makes hasData report true.
    return SQLite.selectCountOf()
    .from(VoiceNote.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VoiceNote model) {
    // Only id forms the key, so exists and any lookup built from this clause compare that one
    // column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nine placeholders, filled by bindToInsertStatement at positions 1 to 9 plus start.
    return "INSERT INTO `VoiceNote`(`id`,`contentType`,`ownerId`,`mediaId`,`duration`,`uploadId`,`createdAt`,`updatedAt`,`downloadUri`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation do nothing. The timestamp columns are INTEGER to hold
    // the converter's Long values, and duration is REAL.
    return "CREATE TABLE IF NOT EXISTS `VoiceNote`(`id` TEXT, `contentType` TEXT, `ownerId` TEXT, `mediaId` TEXT, `duration` REAL, `uploadId` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `downloadUri` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VoiceNote` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted, in the same form used inside the SQL strings.
    return "`VoiceNote`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten placeholders: the nine SET values, then the key, in the order bindToUpdateStatement
    // fills them.
    return "UPDATE `VoiceNote` SET `id`=?,`contentType`=?,`ownerId`=?,`mediaId`=?,`duration`=?,`uploadId`=?,`createdAt`=?,`updatedAt`=?,`downloadUri`=? WHERE `id`=?";
  }
}
