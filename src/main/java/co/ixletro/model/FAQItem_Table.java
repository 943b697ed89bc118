/*
 * Maps FAQ entries to the FAQItem table, with an integer id as primary key, question and answer as
 * TEXT, and a list of line items flattened into one TEXT column by a string list converter. Static
 * properties expose the columns for queries, and the bind methods fill placeholders in the order
 * set by the SQL strings. loadFromCursor copies a row back into a model.
 */
package co.ixletro.model;

import android.content.ContentValues;

import co.ixletro.database.converters.StringListConverter;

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

import java.util.List;

public final class FAQItem_Table extends ModelAdapter<FAQItem> {
  public static final Property<Integer> id = new Property<Integer>(FAQItem.class, "id");

  public static final Property<String> question = new Property<String>(FAQItem.class, "question");

  public static final Property<String> answer = new Property<String>(FAQItem.class, "answer");

  /**
   * The getter reads the converter field of the adapter that FlowManager has registered for the
   * model class, so query values and bound values pass through the same converter.
   */
  public static final TypeConvertedProperty<String, List<String>> lineItems = new TypeConvertedProperty<String, List<String>>(FAQItem.class, "lineItems", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((FAQItem_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStringListConverter;
        }
      });

  /**
   * The order matches the columns in the INSERT and CREATE statements, and the bind methods rely
   * on it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,question,answer,lineItems};

  private final StringListConverter typeConverterStringListConverter = new StringListConverter();

  public FAQItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FAQItem> getModelClass() {
    return FAQItem.class;
  }

  @Override
  public final FAQItem newInstance() {
    return new FAQItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when missing, so question and `question` both match a case below; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`question`": {
        return question;
      }
      case "`answer`": {
        return answer;
      }
      case "`lineItems`": {
        return lineItems;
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
  public final void bindToInsertValues(ContentValues values, FAQItem model) {
    values.put("`id`", model.id);
    values.put("`question`", model.question);
    values.put("`answer`", model.answer);
    // A null list becomes SQL NULL; otherwise the converter turns the list into one string.
    values.put("`lineItems`", model.lineItems != null ? typeConverterStringListConverter.getDBValue(model.lineItems) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FAQItem model, int start) {
    // The id is bound as a number because the column is INTEGER. start lets the caller shift all
    // four positions; for example, start 0 fills placeholders 1 to 4.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.question);
    statement.bindStringOrNull(start + 3, model.answer);
    statement.bindStringOrNull(start + 4, model.lineItems != null ? typeConverterStringListConverter.getDBValue(model.lineItems) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FAQItem model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.question);
    statement.bindStringOrNull(3, model.answer);
    statement.bindStringOrNull(4, model.lineItems != null ? typeConverterStringListConverter.getDBValue(model.lineItems) : null);
    // The fifth placeholder is the WHERE id=? match, so the row is located by the model's current
    // id.
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FAQItem model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FAQItem model) {
    // Columns are read by name rather than position, so the cursor's column order does not matter
    // here.
    model.id = cursor.getIntOrDefault("id");
    model.question = cursor.getStringOrDefault("question");
    model.answer = cursor.getStringOrDefault("answer");
    final int indexLineItems = cursor.getColumnIndex("lineItems");
    // Index -1 means the cursor lacks the column; that case and a NULL value both hand null to the
    // converter instead of reading a string.
    if(indexLineItems != -1 && !cursor.isNull(indexLineItems)) {
      model.lineItems = typeConverterStringListConverter.getModelValue(cursor.getString(indexLineItems));
    } else {
      model.lineItems = typeConverterStringListConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(FAQItem model, DatabaseWrapper wrapper) {
    // True when a row matching this model's id is found.
    return SQLite.selectCountOf()
    .from(FAQItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FAQItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The id alone identifies a row, matching PRIMARY KEY(`id`) in the creation query.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FAQItem`(`id`,`question`,`answer`,`lineItems`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows untouched.
    return "CREATE TABLE IF NOT EXISTS `FAQItem`(`id` INTEGER, `question` TEXT, `answer` TEXT, `lineItems` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FAQItem` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`FAQItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five placeholders: the four new column values, then the id used to find the row.
    return "UPDATE `FAQItem` SET `id`=?,`question`=?,`answer`=?,`lineItems`=? WHERE `id`=?";
  }
}
