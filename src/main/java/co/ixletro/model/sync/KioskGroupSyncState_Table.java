/*
 * Maps KioskGroupSyncState objects to and from the `KioskGroupSyncState` SQLite table for DBFlow.
 * Static Property objects name the four columns for queries, and getProperty resolves a column
 * name to one of them. An insert binds the four columns in order. An update binds them and then
 * the key again for its WHERE clause, a delete binds only the key, and loadFromCursor reads a row
 * back into a model. The Boolean flag is stored in an INTEGER column through a BooleanConverter
 * taken from the DatabaseHolder when the adapter is built, and the syncronized property reaches
 * that converter at use time through FlowManager.
 */
package co.ixletro.model.sync;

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

/**
 * Table that responds to operations to and from the database.
 */
public final class KioskGroupSyncState_Table extends ModelAdapter<KioskGroupSyncState> {
  /**
   * Primary Key
   */
  public static final Property<String> groupId = new Property<String>(KioskGroupSyncState.class, "groupId");

  public static final Property<String> lastFetchedOffset = new Property<String>(KioskGroupSyncState.class, "lastFetchedOffset");

  public static final Property<String> lastDownloadedMediaOffset = new Property<String>(KioskGroupSyncState.class, "lastDownloadedMediaOffset");

  /**
   * The converter is fetched through the adapter that FlowManager holds for the table, so this
   * property can convert values only once that adapter exists.
   */
  public static final TypeConvertedProperty<Integer, Boolean> syncronized = new TypeConvertedProperty<Integer, Boolean>(KioskGroupSyncState.class, "syncronized", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return ((KioskGroupSyncState_Table)FlowManager.getInstanceAdapter(table)).booleanConverter;
        }
      });

  /**
   * The column order here matches the bind order of the insert and update statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{groupId,lastFetchedOffset,lastDownloadedMediaOffset,syncronized};

  private final BooleanConverter booleanConverter;

  public KioskGroupSyncState_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registers a BooleanConverter for Boolean; a converter of any
    // other class fails here with ClassCastException.
    booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);

  }

  @Override
  public final Class<KioskGroupSyncState> getModelClass() {
    return KioskGroupSyncState.class;
  }

  @Override
  public final KioskGroupSyncState newInstance() {
    return new KioskGroupSyncState();
  }

  @Override
  public final Property getProperty(String name) {
    // Bare names get wrapped in backticks, so both groupId and `groupId` reach the quoted cases
    // below.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`groupId`": {
        return groupId;
      }
      case "`lastFetchedOffset`": {
        return lastFetchedOffset;
      }
      case "`lastDownloadedMediaOffset`": {
        return lastDownloadedMediaOffset;
      }
      case "`syncronized`": {
        return syncronized;
      }
      default:
        // A name from another table, or a misspelled one, throws here rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, KioskGroupSyncState model) {
    contentValues.put("`groupId`", model.groupId != null ? model.groupId : null);
    contentValues.put("`lastFetchedOffset`", model.lastFetchedOffset != null ? model.lastFetchedOffset : null);
    contentValues.put("`lastDownloadedMediaOffset`", model.lastDownloadedMediaOffset != null ? model.lastDownloadedMediaOffset : null);
    // A null flag is stored as NULL; any other value goes through the converter to get its integer
    // column value.
    contentValues.put("`syncronized`", model.syncronized != null ? booleanConverter.getDBValue(model.syncronized) :  null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, KioskGroupSyncState model, int start) {
    // Positions are shifted by start so these four values can follow arguments the caller has
    // already bound; with start 0 they fill placeholders 1 to 4 of the INSERT query.
    statement.bindStringOrNull(1 + start, model.groupId != null ? model.groupId : null);
    statement.bindStringOrNull(2 + start, model.lastFetchedOffset != null ? model.lastFetchedOffset : null);
    statement.bindStringOrNull(3 + start, model.lastDownloadedMediaOffset != null ? model.lastDownloadedMediaOffset : null);
    statement.bindNumberOrNull(4 + start, model.syncronized != null ? booleanConverter.getDBValue(model.syncronized) :  null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, KioskGroupSyncState model) {
    statement.bindStringOrNull(1, model.groupId != null ? model.groupId : null);
    statement.bindStringOrNull(2, model.lastFetchedOffset != null ? model.lastFetchedOffset : null);
    statement.bindStringOrNull(3, model.lastDownloadedMediaOffset != null ? model.lastDownloadedMediaOffset : null);
    statement.bindNumberOrNull(4, model.syncronized != null ? booleanConverter.getDBValue(model.syncronized) :  null);
    // Placeholder 5 is the WHERE `groupId`=? of the UPDATE query, so the row is located by the
    // model's current groupId, which is also rewritten into placeholder 1.
    statement.bindStringOrNull(5, model.groupId != null ? model.groupId : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, KioskGroupSyncState model) {
    // The key is the only placeholder in the DELETE query.
    statement.bindStringOrNull(1, model.groupId != null ? model.groupId : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, KioskGroupSyncState model) {
    model.groupId = cursor.getStringOrDefault("groupId");
    model.lastFetchedOffset = cursor.getStringOrDefault("lastFetchedOffset");
    model.lastDownloadedMediaOffset = cursor.getStringOrDefault("lastDownloadedMediaOffset");
    // The column is looked up by index so that a cursor without this column, or a NULL value,
    // falls to the else branch instead of throwing.
    int index_syncronized= cursor.getColumnIndex("syncronized");
    if(index_syncronized!= -1 && !cursor.isNull(index_syncronized)) {
      model.syncronized = booleanConverter.getModelValue((int) cursor.getInt(index_syncronized));
    } else {
      // Null is passed through the converter rather than assigned directly, so the result is
      // whatever the converter returns for null.
      model.syncronized = booleanConverter.getModelValue((Integer) null);
    }
  }

  @Override
  public final boolean exists(KioskGroupSyncState model, DatabaseWrapper wrapper) {
    // Reports whether any row matches the model's groupId, using a count query filtered by the
    // primary-key clause.
    return SQLite.selectCountOf()
    .from(KioskGroupSyncState.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(KioskGroupSyncState model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on groupId alone, the table's single primary-key column.
    clause.and(groupId.eq(model.groupId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Because groupId is the primary key, a second plain INSERT with the same groupId hits a
    // constraint violation; exists and the update statement handle rows that are already stored.
    return "CREATE TABLE IF NOT EXISTS `KioskGroupSyncState`(`groupId` TEXT, `lastFetchedOffset` TEXT, `lastDownloadedMediaOffset` TEXT, `syncronized` INTEGER, PRIMARY KEY(`groupId`))";
  }

  @Override
  public final String getTableName() {
    return "`KioskGroupSyncState`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `KioskGroupSyncState` SET `groupId`=?,`lastFetchedOffset`=?,`lastDownloadedMediaOffset`=?,`syncronized`=? WHERE `groupId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `KioskGroupSyncState`(`groupId`,`lastFetchedOffset`,`lastDownloadedMediaOffset`,`syncronized`) VALUES (?,?,?,?)";
  }
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `KioskGroupSyncState` WHERE `groupId`=?";
  }
}
