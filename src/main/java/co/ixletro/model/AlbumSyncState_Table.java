/*
 * Maps album sync state rows to and from SQLite. Static properties name the two columns for
 * queries, and the binding methods fill statement placeholders in the column order fixed by the
 * SQL strings at the end. loadFromCursor rebuilds a model from a result row. The sync time is
 * stored as an INTEGER through a ZonedDateTime-to-millis converter, while the album id is the TEXT
 * primary key used by update, delete and existence checks.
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

public final class AlbumSyncState_Table extends ModelAdapter<AlbumSyncState> {
  /**
   * The getter fetches the adapter registered for the model class and returns its converter field,
   * so queries on this column use the same converter instance as the binding methods.
   */
  public static final TypeConvertedProperty<Long, ZonedDateTime> albumMediaSyncAt = new TypeConvertedProperty<Long, ZonedDateTime>(AlbumSyncState.class, "albumMediaSyncAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((AlbumSyncState_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterZonedDatetimeToMillisConverter;
        }
      });

  public static final Property<String> albumId = new Property<String>(AlbumSyncState.class, "albumId");

  /**
   * The order matches the column order of the INSERT and CREATE statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {albumMediaSyncAt,albumId};

  private final ZonedDatetimeToMillisConverter typeConverterZonedDatetimeToMillisConverter = new ZonedDatetimeToMillisConverter();

  public AlbumSyncState_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AlbumSyncState> getModelClass() {
    return AlbumSyncState.class;
  }

  @Override
  public final AlbumSyncState newInstance() {
    return new AlbumSyncState();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either albumId or `albumId`, and both reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`albumMediaSyncAt`": {
        return albumMediaSyncAt;
      }
      case "`albumId`": {
        return albumId;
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
  public final void bindToInsertValues(ContentValues values, AlbumSyncState model) {
    // A null time is written as SQL NULL without calling the converter.
    values.put("`albumMediaSyncAt`", model.albumMediaSyncAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.albumMediaSyncAt) : null);
    values.put("`albumId`", model.albumId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AlbumSyncState model,
      int start) {
    // Positions are offset by start, so these two values fill the two placeholders of the INSERT
    // query in column order; for example, start 0 fills positions 1 and 2.
    statement.bindNumberOrNull(start + 1, model.albumMediaSyncAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.albumMediaSyncAt) : null);
    statement.bindStringOrNull(start + 2, model.albumId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AlbumSyncState model) {
    statement.bindNumberOrNull(1, model.albumMediaSyncAt != null ? typeConverterZonedDatetimeToMillisConverter.getDBValue(model.albumMediaSyncAt) : null);
    // The id is bound twice, once for the SET list and once for the WHERE clause, so the row is
    // found by the model's current id.
    statement.bindStringOrNull(2, model.albumId);
    statement.bindStringOrNull(3, model.albumId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AlbumSyncState model) {
    statement.bindStringOrNull(1, model.albumId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AlbumSyncState model) {
    final int indexAlbumMediaSyncAt = cursor.getColumnIndex("albumMediaSyncAt");
    // A missing column (index -1) and a NULL value both fall to the else branch, which passes null
    // to the converter.
    if(indexAlbumMediaSyncAt != -1 && !cursor.isNull(indexAlbumMediaSyncAt)) {
      model.albumMediaSyncAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(cursor.getLong(indexAlbumMediaSyncAt));
    } else {
      model.albumMediaSyncAt = typeConverterZonedDatetimeToMillisConverter.getModelValue(null);
    }
    model.albumId = cursor.getStringOrDefault("albumId");
  }

  @Override
  public final boolean exists(AlbumSyncState model, DatabaseWrapper wrapper) {
    // Reports whether a row with this model's album id is present, using the primary key clause
    // built below.
    return SQLite.selectCountOf()
    .from(AlbumSyncState.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AlbumSyncState model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(albumId.eq(model.albumId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AlbumSyncState`(`albumMediaSyncAt`,`albumId`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only albumId forms the primary key, so at most one row can hold a given album id.
    return "CREATE TABLE IF NOT EXISTS `AlbumSyncState`(`albumMediaSyncAt` INTEGER, `albumId` TEXT, PRIMARY KEY(`albumId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AlbumSyncState` WHERE `albumId`=?";
  }

  @Override
  public final String getTableName() {
    return "`AlbumSyncState`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // bindToUpdateStatement binds the three placeholders in order: the new time, the id, then the
    // id again for the match.
    return "UPDATE `AlbumSyncState` SET `albumMediaSyncAt`=?,`albumId`=? WHERE `albumId`=?";
  }
}
