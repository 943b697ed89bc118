/*
 * Maps PendingVoiceNote objects to and from the `PendingVoiceNote` SQLite table through DBFlow's
 * ModelAdapter contract. Static Property fields name the six columns for building queries. The
 * bind methods write model fields into ContentValues or statement placeholders in the column order
 * of the SQL strings at the end, and loadFromCursor reads them back. Both timestamps go through
 * one ZonedDatetimeToMillisConverter held by the adapter, which the static properties reach
 * through FlowManager, so they are stored as INTEGER longs. Rows are keyed by a text `id` that the
 * model must supply, since no auto-increment is declared.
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

public final class PendingVoiceNote_Table extends ModelAdapter<PendingVoiceNote> {

  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(PendingVoiceNote.class, "id");

  public static final Property<String> mediaId = new Property<>(PendingVoiceNote.class, "mediaId");

  public static final Property<String> localPath = new Property<>(PendingVoiceNote.class, "localPath");

  /**
   * The getter fetches the adapter registered for the model class and returns its converter field,
   * so queries on this column convert with the same instance the bind and load methods use; the
   * cast holds only while that registered adapter is this class.
   */
  public static final TypeConvertedProperty<Long, ZonedDateTime> createdAt = new TypeConvertedProperty<Long, ZonedDateTime>(PendingVoiceNote.class, "createdAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((PendingVoiceNote_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterZonedDatetimeToMillisConverter;
      }
    });

  public static final TypeConvertedProperty<Long, ZonedDateTime> updatedAt = new TypeConvertedProperty<Long, ZonedDateTime>(PendingVoiceNote.class, "updatedAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((PendingVoiceNote_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterZonedDatetimeToMillisConverter;
      }
    });

  public static final Property<Double> duration = new Property<>(PendingVoiceNote.class, "duration");

  /**
   * Order matches the column order of the INSERT, UPDATE and CREATE statements below;
   * getAllColumnProperties hands out this same shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, mediaId, localPath, createdAt, updatedAt, duration};

  /**
   * Built once per adapter in the constructor and used for both createdAt and updatedAt, on writes
   * and reads alike.
   */
  private final ZonedDatetimeToMillisConverter typeConverterZonedDatetimeToMillisConverter;

  public PendingVoiceNote_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterZonedDatetimeToMillisConverter = new ZonedDatetimeToMillisConverter();
  }

  @Override
  public final Class<PendingVoiceNote> getModelClass() {
    return PendingVoiceNote.class;
  }

  @Override
  public final PendingVoiceNote newInstance() {
    return new PendingVoiceNote();
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so "mediaId" and "`mediaId`" resolve to the same
   * property; any other name, including a column of another table, throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String nameRemoved = QueryBuilder.quoteIfNeeded(name);
    switch (nameRemoved) {
      case "`id`": {
        return id;
      }
      case "`mediaId`": {
        return mediaId;
      }
      case "`localPath`": {
        return localPath;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`duration`": {
        return duration;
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

  /**
   * Keys are backtick-quoted column names; a null string or timestamp is stored as SQL NULL, and a
   * non-null timestamp becomes the converter's Long.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, PendingVoiceNote model) {

    values.put("`id`", model.id != null ? model.id : null);

    values.put("`mediaId`", model.mediaId != null ? model.mediaId : null);

    values.put("`localPath`", model.localPath != null ? model.localPath : null);

    values.put("`createdAt`", model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);

    values.put("`updatedAt`", model.updatedAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updatedAt) : null);

    values.put("`duration`", model.duration);
  }

  /**
   * start shifts every position, so with start 0 id goes to 1 and duration to 6, matching the six
   * placeholders of getCompiledStatementQuery in order.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PendingVoiceNote model, int start) {

    statement.bindStringOrNull(1 + start, model.id != null ? model.id : null);

    statement.bindStringOrNull(2 + start, model.mediaId != null ? model.mediaId : null);

    statement.bindStringOrNull(3 + start, model.localPath != null ? model.localPath : null);

    statement.bindNumberOrNull(4 + start, model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);

    statement.bindNumberOrNull(5 + start, model.updatedAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updatedAt) : null);

    statement.bindDouble(6 + start, model.duration);
  }

  /**
   * Positions 1 to 6 fill the SET list of getUpdateStatementQuery and position 7 its WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PendingVoiceNote model) {

    statement.bindStringOrNull(1, model.id != null ? model.id : null);

    statement.bindStringOrNull(2, model.mediaId != null ? model.mediaId : null);

    statement.bindStringOrNull(3, model.localPath != null ? model.localPath : null);

    statement.bindNumberOrNull(4, model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);

    statement.bindNumberOrNull(5, model.updatedAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.updatedAt) : null);

    statement.bindDouble(6, model.duration);
    // The SET and WHERE positions both take the current model.id, so an update can only match a
    // row that already has this id and writes that same key back.
    statement.bindStringOrNull(7, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PendingVoiceNote model) {

    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  /**
   * Columns are found by name, so cursor column order does not matter; a missing or NULL timestamp
   * is still passed to the converter as null, so each timestamp field is always overwritten rather
   * than left as it was.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, PendingVoiceNote model) {

    model.id = cursor.getStringOrDefault("id");

    model.mediaId = cursor.getStringOrDefault("mediaId");

    model.localPath = cursor.getStringOrDefault("localPath");

    int index = cursor.getColumnIndex("createdAt");
    if(index != -1 && !cursor.isNull(index)) {

      model.createdAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(index));
    }
    else {
      model.createdAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
    }

    index = cursor.getColumnIndex("updatedAt");
    if(index != -1 && !cursor.isNull(index)) {

      model.updatedAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(index));
    }
    else {
      model.updatedAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
    }

    model.duration = cursor.getDoubleOrDefault("duration");
  }

  /**
   * Checks by primary key alone through getPrimaryConditionClause, so any two models with equal id
   * count as the same row, and every call runs a COUNT query.
   */
  @Override
  public final boolean exists(PendingVoiceNote model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(PendingVoiceNote.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PendingVoiceNote model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Lists id among its six columns because SQLite does not assign this key; bindToInsertStatement
   * fills it.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PendingVoiceNote`(`id`,`mediaId`,`localPath`,`createdAt`,`updatedAt`,`duration`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is TEXT PRIMARY KEY without AUTOINCREMENT; the INTEGER and REAL types match the long
    // timestamps and double duration the binders write.
    return "CREATE TABLE IF NOT EXISTS `PendingVoiceNote`(`id` TEXT, `mediaId` TEXT, `localPath` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `duration` REAL, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PendingVoiceNote` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PendingVoiceNote`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PendingVoiceNote` SET `id`=?,`mediaId`=?,`localPath`=?,`createdAt`=?,`updatedAt`=?,`duration`=? WHERE `id`=?";
  }
}
