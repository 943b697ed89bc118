/*
 * Maps feed entries to the FeedEntry table, keyed by a TEXT id. Three columns need conversion on
 * the way in and out: the creation time becomes INTEGER millis through a ZonedDateTime converter,
 * the verb enum is stored by its constant name, and the attributes map is stored as TEXT through a
 * map converter. Static properties serve queries, and the bind methods fill the placeholders of
 * the SQL strings below in column order. loadFromCursor reverses each conversion when rebuilding a
 * model.
 */
package co.ixletro.model;

import android.content.ContentValues;

import co.ixletro.database.converters.MapConverter;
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
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.HashMap;

import org.threeten.bp.ZonedDateTime;

public final class FeedEntry_Table extends ModelAdapter<FeedEntry> {
  public static final Property<String> id = new Property<String>(FeedEntry.class, "id");

  /**
   * The getter looks up this adapter through FlowManager for the model class and returns its
   * millis converter, so the property and the bind methods share one converter instance.
   */
  public static final TypeConvertedProperty<Long, ZonedDateTime> createdAt = new TypeConvertedProperty<Long, ZonedDateTime>(FeedEntry.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((FeedEntry_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterZonedDatetimeToMillisConverter;
        }
      });

  public static final Property<String> albumId = new Property<String>(FeedEntry.class, "albumId");

  public static final Property<String> description = new Property<String>(FeedEntry.class, "description");

  /**
   * A wrapper rather than a plain property, because the model value is an enum while the column
   * holds its String name.
   */
  public static final WrapperProperty<String, FeedEntry.FeedEntryType> verb = new WrapperProperty<String, FeedEntry.FeedEntryType>(FeedEntry.class, "verb");

  public static final Property<String> actorId = new Property<String>(FeedEntry.class, "actorId");

  public static final Property<String> targetObjectId = new Property<String>(FeedEntry.class, "targetObjectId");

  /**
   * Uses the same lookup pattern as createdAt, returning the map converter used for the attributes
   * column.
   */
  public static final TypeConvertedProperty<String, HashMap<String, Object>> attributes = new TypeConvertedProperty<String, HashMap<String, Object>>(FeedEntry.class, "attributes", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((FeedEntry_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterMapConverter;
        }
      });

  /**
   * Eight entries in the column order used by INSERT, UPDATE and CREATE; adding a column means
   * changing this array, the SQL strings and every bind and load method together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,createdAt,albumId,description,verb,actorId,targetObjectId,attributes};

  private final ZonedDatetimeToMillisConverter typeConverterZonedDatetimeToMillisConverter = new ZonedDatetimeToMillisConverter();

  private final MapConverter typeConverterMapConverter = new MapConverter();

  public FeedEntry_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FeedEntry> getModelClass() {
    return FeedEntry.class;
  }

  @Override
  public final FeedEntry newInstance() {
    return new FeedEntry();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to its backtick form, so verb and `verb` both reach the same case;
    // unknown names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`albumId`": {
        return albumId;
      }
      case "`description`": {
        return description;
      }
      case "`verb`": {
        return verb;
      }
      case "`actorId`": {
        return actorId;
      }
      case "`targetObjectId`": {
        return targetObjectId;
      }
      case "`attributes`": {
        return attributes;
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
  public final void bindToInsertValues(ContentValues values, FeedEntry model) {
    values.put("`id`", model.id);
    // Null fields become SQL NULL without touching a converter; non-null times go in as millis.
    values.put("`createdAt`", model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);
    values.put("`albumId`", model.albumId);
    values.put("`description`", model.description);
    // The enum is stored by name(), so a constant X is written as the text X, which valueOf reads
    // back in loadFromCursor.
    values.put("`verb`", model.verb != null ? model.verb.name() : null);
    values.put("`actorId`", model.actorId);
    values.put("`targetObjectId`", model.targetObjectId);
    values.put("`attributes`", model.attributes != null ? typeConverterMapConverter.getDBValue(model.attributes) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FeedEntry model,
      int start) {
    // The eight positions from start + 1 to start + 8 line up with the eight placeholders of the
    // INSERT query.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindNumberOrNull(start + 2, model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);
    statement.bindStringOrNull(start + 3, model.albumId);
    statement.bindStringOrNull(start + 4, model.description);
    statement.bindStringOrNull(start + 5, model.verb != null ? model.verb.name() : null);
    statement.bindStringOrNull(start + 6, model.actorId);
    statement.bindStringOrNull(start + 7, model.targetObjectId);
    statement.bindStringOrNull(start + 8, model.attributes != null ? typeConverterMapConverter.getDBValue(model.attributes) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FeedEntry model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindNumberOrNull(2, model.createdAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.createdAt) : null);
    statement.bindStringOrNull(3, model.albumId);
    statement.bindStringOrNull(4, model.description);
    statement.bindStringOrNull(5, model.verb != null ? model.verb.name() : null);
    statement.bindStringOrNull(6, model.actorId);
    statement.bindStringOrNull(7, model.targetObjectId);
    statement.bindStringOrNull(8, model.attributes != null ? typeConverterMapConverter.getDBValue(model.attributes) : null);
    // The ninth placeholder is the WHERE match on the current id, after the eight SET values.
    statement.bindStringOrNull(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FeedEntry model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FeedEntry model) {
    model.id = cursor.getStringOrDefault("id");
    // An index of -1 means the cursor has no createdAt column; in that case, as with a NULL value,
    // the converter receives null.
    final int indexCreatedAt = cursor.getColumnIndex("createdAt");
    if(indexCreatedAt != -1 && !cursor.isNull(indexCreatedAt)) {
      model.createdAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(indexCreatedAt));
    } else {
      model.createdAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
    }
    model.albumId = cursor.getStringOrDefault("albumId");
    model.description = cursor.getStringOrDefault("description");
    final int indexVerb = cursor.getColumnIndex("verb");
    if(indexVerb != -1 && !cursor.isNull(indexVerb)) {
      // valueOf throws for text that names no current constant; catching it loads the entry with a
      // null verb instead of failing the whole read.
      try {
        model.verb = FeedEntry.FeedEntryType.valueOf(cursor.getString(indexVerb));
      } catch (IllegalArgumentException e) {
        model.verb = null;
      }
    } else {
      // An absent or NULL column also leaves the verb null, so callers must handle a null verb
      // either way.
      model.verb = null;
    }
    model.actorId = cursor.getStringOrDefault("actorId");
    model.targetObjectId = cursor.getStringOrDefault("targetObjectId");
    final int indexAttributes = cursor.getColumnIndex("attributes");
    // The attributes text is parsed back into a map only when present; otherwise the converter is
    // given null.
    if(indexAttributes != -1 && !cursor.isNull(indexAttributes)) {
      model.attributes = typeConverterMapConverter.getModelValue(cursor.getString(indexAttributes));
    } else {
      model.attributes = typeConverterMapConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(FeedEntry model, DatabaseWrapper wrapper) {
    // Checks for a stored row with the same id by reusing the primary key clause.
    return SQLite.selectCountOf()
    .from(FeedEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FeedEntry model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FeedEntry`(`id`,`createdAt`,`albumId`,`description`,`verb`,`actorId`,`targetObjectId`,`attributes`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The timestamp is INTEGER and every other column TEXT; the id is the primary key, so at most
    // one row exists per id.
    return "CREATE TABLE IF NOT EXISTS `FeedEntry`(`id` TEXT, `createdAt` INTEGER, `albumId` TEXT, `description` TEXT, `verb` TEXT, `actorId` TEXT, `targetObjectId` TEXT, `attributes` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes match on id only, which bindToDeleteStatement binds.
    return "DELETE FROM `FeedEntry` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`FeedEntry`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // bindToUpdateStatement fills its nine placeholders in this exact order.
    return "UPDATE `FeedEntry` SET `id`=?,`createdAt`=?,`albumId`=?,`description`=?,`verb`=?,`actorId`=?,`targetObjectId`=?,`attributes`=? WHERE `id`=?";
  }
}
