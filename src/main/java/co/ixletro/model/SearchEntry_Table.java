/*
 * Maps SearchEntry objects to and from the `SearchEntry` SQLite table for DBFlow, with an INTEGER
 * id that SQLite assigns by AUTOINCREMENT. Inserts use getInsertStatementQuery, which leaves id
 * out, and the AutoIncrementModelSaver from createSingleModelSaver writes the new key back through
 * updateAutoIncrement. The statement and ContentValues variants that include id bind it first and
 * then reuse the insert binders at a shifted position. createdAt is stored as TEXT by a
 * ZonedDateTimeConverter shared with its static property, isSuggestion as 1 or 0, and type by its
 * enum constant name.
 */
package co.ixletro.model;

import android.content.ContentValues;

import co.ixletro.database.converters.ZonedDateTimeConverter;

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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import org.threeten.bp.ZonedDateTime;

public final class SearchEntry_Table extends ModelAdapter<SearchEntry> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(SearchEntry.class, "id");

  public static final Property<String> resourceId = new Property<>(SearchEntry.class, "resourceId");

  public static final Property<String> imageUrl = new Property<>(SearchEntry.class, "imageUrl");

  public static final Property<String> title = new Property<>(SearchEntry.class, "title");

  public static final Property<Integer> itemCount = new Property<>(SearchEntry.class, "itemCount");

  public static final Property<Boolean> isSuggestion = new Property<>(SearchEntry.class, "isSuggestion");

  /**
   * The getter returns the converter field of the adapter registered for the model class, so query
   * values and bound values use one converter instance; the cast holds only while that adapter is
   * this class.
   */
  public static final TypeConvertedProperty<String, ZonedDateTime> createdAt = new TypeConvertedProperty<String, ZonedDateTime>(SearchEntry.class, "createdAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((SearchEntry_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterZonedDateTimeConverter;
      }
    });

  /**
   * Typed String over the enum, matching how bind methods store type as its name() text.
   */
  public static final WrapperProperty<String, SearchEntry.SearchEntryType> type = new WrapperProperty<>(SearchEntry.class, "type");

  /**
   * Order matches the column lists of getCompiledStatementQuery, getUpdateStatementQuery and
   * getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, resourceId, imageUrl, title, itemCount, isSuggestion, createdAt, type};

  private final ZonedDateTimeConverter typeConverterZonedDateTimeConverter;

  public SearchEntry_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterZonedDateTimeConverter = new ZonedDateTimeConverter();
  }

  @Override
  public final Class<SearchEntry> getModelClass() {
    return SearchEntry.class;
  }

  @Override
  public final SearchEntry newInstance() {
    return new SearchEntry();
  }

  /**
   * quoteIfNeeded adds backticks to a bare name, so "title" and "`title`" both return the title
   * property; an unknown name throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String nameRemoved = QueryBuilder.quoteIfNeeded(name);
    switch (nameRemoved) {
      case "`id`": {
        return id;
      }
      case "`resourceId`": {
        return resourceId;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`title`": {
        return title;
      }
      case "`itemCount`": {
        return itemCount;
      }
      case "`isSuggestion`": {
        return isSuggestion;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`type`": {
        return type;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Writes a newly assigned key back into the model; longValue narrows whatever Number type is
   * passed to the long field.
   */
  @Override
  public final void updateAutoIncrement(SearchEntry model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(SearchEntry model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * This saver uses getInsertStatementQuery and the three auto-increment methods above, so inserts
   * never bind id themselves.
   */
  @Override
  public final ModelSaver<SearchEntry> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves out id so SQLite picks the key on insert; bindToContentValues adds it. A true
   * isSuggestion is stored as 1 and false as 0, and a non-null type as its constant's name text.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, SearchEntry model) {

    values.put("`resourceId`", model.resourceId != null ? model.resourceId : null);

    values.put("`imageUrl`", model.imageUrl != null ? model.imageUrl : null);

    values.put("`title`", model.title != null ? model.title : null);

    values.put("`itemCount`", model.itemCount);

    values.put("`isSuggestion`", model.isSuggestion ? 1 : 0);

    values.put("`createdAt`", model.createdAt != null ? typeConverterZonedDateTimeConverter.getDBValue(model.createdAt) : null);

    values.put("`type`", model.type != null ? model.type.name() : null);
  }

  /**
   * Puts id first and then the seven insert values, giving all eight columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, SearchEntry model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Seven positions without id: with start 0 they fill 1 to 7 of getInsertStatementQuery, while
   * bindToStatement passes start 1 so the same fields land at 2 to 8 after id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchEntry model, int start) {

    statement.bindStringOrNull(1 + start, model.resourceId != null ? model.resourceId : null);

    statement.bindStringOrNull(2 + start, model.imageUrl != null ? model.imageUrl : null);

    statement.bindStringOrNull(3 + start, model.title != null ? model.title : null);

    statement.bindLong(4 + start, model.itemCount);

    statement.bindLong(5 + start, model.isSuggestion ? 1L : 0L);

    statement.bindStringOrNull(6 + start, model.createdAt != null ? typeConverterZonedDateTimeConverter.getDBValue(model.createdAt) : null);

    statement.bindStringOrNull(7 + start, model.type != null ? model.type.name() : null);
  }

  /**
   * Binds id at 1 and the other fields at 2 to 8, matching the eight placeholders of
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchEntry model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Nine positions: id at 1 for the SET list, the other seven columns at 2 to 8, and id again at 9
   * for the WHERE clause, so both take the same model.id and an update writes back the key it
   * matched on.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SearchEntry model) {
    statement.bindLong(1, model.id);

    statement.bindStringOrNull(2, model.resourceId != null ? model.resourceId : null);

    statement.bindStringOrNull(3, model.imageUrl != null ? model.imageUrl : null);

    statement.bindStringOrNull(4, model.title != null ? model.title : null);

    statement.bindLong(5, model.itemCount);

    statement.bindLong(6, model.isSuggestion ? 1L : 0L);

    statement.bindStringOrNull(7, model.createdAt != null ? typeConverterZonedDateTimeConverter.getDBValue(model.createdAt) : null);

    statement.bindStringOrNull(8, model.type != null ? model.type.name() : null);
    statement.bindLong(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SearchEntry model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  /**
   * Columns are read by name; a missing or NULL isSuggestion becomes false, and a missing or NULL
   * createdAt is still passed to the converter as null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchEntry model) {

    model.id = cursor.getLongOrDefault("id");

    model.resourceId = cursor.getStringOrDefault("resourceId");

    model.imageUrl = cursor.getStringOrDefault("imageUrl");

    model.title = cursor.getStringOrDefault("title");

    model.itemCount = cursor.getIntOrDefault("itemCount");

    int index = cursor.getColumnIndex("isSuggestion");
    if(index != -1 && !cursor.isNull(index)) {

      model.isSuggestion = cursor.getBoolean(index);
    }
    else {
      model.isSuggestion = false;
    }

    index = cursor.getColumnIndex("createdAt");
    if(index != -1 && !cursor.isNull(index)) {

      model.createdAt = typeConverterZonedDateTimeConverter.getModelValue(cursor.getString(index));
    }
    else {
      model.createdAt = typeConverterZonedDateTimeConverter.getModelValue(null);
    }

    // Any stored text that names no SearchEntryType constant makes valueOf throw, and the catch
    // turns that into a null type instead of failing the whole row.
    index = cursor.getColumnIndex("type");
    if(index != -1 && !cursor.isNull(index)) {

      try {
        model.type = SearchEntry.SearchEntryType.valueOf(cursor.getString(index));
      }
      catch (IllegalArgumentException e) {
        model.type = null;
      }
    }
    else {
      model.type = null;
    }
  }

  /**
   * An id of 0 or below counts as never saved and returns false without a query; only a positive
   * id runs the COUNT lookup.
   */
  @Override
  public final boolean exists(SearchEntry model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
    .from(SearchEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SearchEntry model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, unlike getInsertStatementQuery; bindToStatement fills this one.
    return "INSERT INTO `SearchEntry`(`id`,`resourceId`,`imageUrl`,`title`,`itemCount`,`isSuggestion`,`createdAt`,`type`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite hand out keys above any used before, so a deleted entry's id is
    // not reused; createdAt is TEXT because its converter produces strings.
    return "CREATE TABLE IF NOT EXISTS `SearchEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `resourceId` TEXT, `imageUrl` TEXT, `title` TEXT, `itemCount` INTEGER, `isSuggestion` INTEGER, `createdAt` TEXT, `type` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SearchEntry` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns it; bindToInsertStatement with start 0 fills these seven
    // placeholders.
    return "INSERT INTO `SearchEntry`(`resourceId`,`imageUrl`,`title`,`itemCount`,`isSuggestion`,`createdAt`,`type`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`SearchEntry`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Setting id to itself keeps the SET list in the same column order as the insert; the ninth
    // placeholder is the WHERE key.
    return "UPDATE `SearchEntry` SET `id`=?,`resourceId`=?,`imageUrl`=?,`title`=?,`itemCount`=?,`isSuggestion`=?,`createdAt`=?,`type`=? WHERE `id`=?";
  }
}
