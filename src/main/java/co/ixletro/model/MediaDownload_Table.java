/*
 * Maps MediaDownload objects to the MediaDownload SQLite table through DBFlow, with the text
 * columns id, mediaId and groupId and an integer downloaded column. Each bind method must fill its
 * placeholders in the same column order as the matching SQL string returned further down, and
 * loadFromCursor reads rows back into a model. The downloaded column goes through a
 * BooleanConverter taken from the database holder when the adapter is built, and the downloaded
 * property reaches that same converter by looking up the registered adapter instance.
 */
package co.ixletro.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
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

public final class MediaDownload_Table extends ModelAdapter<MediaDownload> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(MediaDownload.class, "id");

  /**
   * Typed column handles such as these are used to build where clauses in queries against this
   * table.
   */
  public static final Property<String> mediaId = new Property<String>(MediaDownload.class, "mediaId");

  /**
   * The getter fetches the converter from the registered adapter for this table, so Boolean values
   * in queries convert the same way as in binding.
   */
  public static final TypeConvertedProperty<Integer,Boolean> downloaded = new TypeConvertedProperty<Integer,Boolean>(MediaDownload.class, "downloaded", true, 
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((MediaDownload_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
        }
      });

  public static final Property<String> groupId = new Property<String>(MediaDownload.class, "groupId");

  /**
   * Listed in the same order as the columns in the create and insert statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,mediaId,downloaded,groupId};

  private final BooleanConverter global_typeConverterBooleanConverter;

  public MediaDownload_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The converter field is final and set here, before any bind or load method can run on this
    // adapter.
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<MediaDownload> getModelClass() {
    return MediaDownload.class;
  }

  @Override
  public final MediaDownload newInstance() {
    return new MediaDownload();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when missing, so both "mediaId" and "`mediaId`" reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`mediaId`": {
        return mediaId;
      }
      case "`downloaded`": {
        return downloaded;
      }
      case "`groupId`": {
        return groupId;
      }
      default: {
        // Any name that is not one of the four columns ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MediaDownload model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`mediaId`", model.mediaId != null ? model.mediaId : null);
    // The Boolean is stored as the converter's integer; a null Boolean is written as SQL NULL.
    values.put("`downloaded`", model.downloaded != null ? global_typeConverterBooleanConverter.getDBValue(model.downloaded) : null);
    values.put("`groupId`", model.groupId != null ? model.groupId : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MediaDownload model,
      int start) {
    // The start offset shifts all four positions, so with start 0 the values fill placeholders 1
    // to 4 of the insert query.
    statement.bindStringOrNull(1 + start, model.id != null ? model.id : null);
    statement.bindStringOrNull(2 + start, model.mediaId != null ? model.mediaId : null);
    statement.bindNumberOrNull(3 + start, model.downloaded != null ? global_typeConverterBooleanConverter.getDBValue(model.downloaded) : null);
    statement.bindStringOrNull(4 + start, model.groupId != null ? model.groupId : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MediaDownload model) {
    // Positions 1 to 4 fill the SET list and position 5 the WHERE id; both come from model.id, so
    // an update rewrites id to its current value and matches the row by it.
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
    statement.bindStringOrNull(2, model.mediaId != null ? model.mediaId : null);
    statement.bindNumberOrNull(3, model.downloaded != null ? global_typeConverterBooleanConverter.getDBValue(model.downloaded) : null);
    statement.bindStringOrNull(4, model.groupId != null ? model.groupId : null);
    statement.bindStringOrNull(5, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MediaDownload model) {
    // Fills the single placeholder of the delete query with the primary key.
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MediaDownload model) {
    // getStringOrDefault yields null when the column is absent or NULL, so a partial projection
    // leaves these fields null rather than failing.
    model.id = cursor.getStringOrDefault("id");
    model.mediaId = cursor.getStringOrDefault("mediaId");
    int index_downloaded = cursor.getColumnIndex("downloaded");
    if (index_downloaded != -1 && !cursor.isNull(index_downloaded)) {
      model.downloaded = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_downloaded));
    } else {
      // A missing or NULL column still overwrites the field with the converter's value for null
      // instead of keeping a previous value.
      model.downloaded = global_typeConverterBooleanConverter.getModelValue(null);
    }
    model.groupId = cursor.getStringOrDefault("groupId");
  }

  @Override
  public final boolean exists(MediaDownload model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id and reports whether that count is above zero.
    return SQLite.selectCountOf()
    .from(MediaDownload.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MediaDownload model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The id column alone identifies a row, matching PRIMARY KEY(`id`) in the creation query.
    clause.and(id.eq(model.id != null ? model.id : null));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MediaDownload`(`id`,`mediaId`,`downloaded`,`groupId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run against a database that already holds the table
    // without error.
    return "CREATE TABLE IF NOT EXISTS `MediaDownload`(`id` TEXT, `mediaId` TEXT, `downloaded` INTEGER, `groupId` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MediaDownload` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MediaDownload`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The fifth placeholder is the WHERE id bound by bindToUpdateStatement.
    return "UPDATE `MediaDownload` SET `id`=?,`mediaId`=?,`downloaded`=?,`groupId`=? WHERE `id`=?";
  }
}
