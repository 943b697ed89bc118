/*
 * Maps Setting objects to the Settings table for DBFlow: column properties, binding to
 * ContentValues and prepared statements, loading from a cursor, and the SQL text. name is the
 * primary key, so exists, delete and update all find rows by name. Inserts use INSERT OR REPLACE,
 * so writing an existing name replaces that row. The binding indexes must follow the column order
 * name, value, type used in the SQL strings.
 */
package co.ixletro.providers;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Setting_Table extends ModelAdapter<Setting> {



    public final static Property<String> name = new Property<>(Setting.class, "name");

    public final static Property<String> value = new Property<>(Setting.class, "value");

    public final static Property<String> type = new Property<>(Setting.class, "type");

    /**
     * The same three properties in table column order, returned by getAllColumnProperties.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, value, type};

    public Setting_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Setting> getModelClass() {
        return Setting.class;
    }

    @Override
    public final Setting newInstance() {
        return new Setting();
    }

    /**
     * REPLACE here means an insert with a name already present overwrites that row instead of
     * failing.
     */
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    public final Property getProperty(String columnName) {
        // Unquoted and quoted names both resolve, so "name" and "`name`" return the same property.
        // Any other column throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`name`":
                return name;
            case "`value`":
                return value;
            case "`type`":
                return type;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void bindToInsertValues(ContentValues values, Setting model) {
        values.put("`name`", model.name);
        values.put("`value`", model.value);
        values.put("`type`", model.type);
    }

    /**
     * Binds to start+1 through start+3, the three placeholders of getCompiledStatementQuery. The
     * offset lets a caller place these after earlier arguments.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, Setting model, int start) {
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindStringOrNull(start + 2, model.value);
        statement.bindStringOrNull(start + 3, model.type);
    }

    /**
     * The fourth binding fills WHERE `name`=? with the same model.name. The old name is not kept,
     * so changing model.name makes the update target the row that already has the new name.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, Setting model) {
        statement.bindStringOrNull(1, model.name);
        statement.bindStringOrNull(2, model.value);
        statement.bindStringOrNull(3, model.type);
        statement.bindStringOrNull(4, model.name);
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, Setting model) {
        // The single placeholder is the name in getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.name);
    }

    public final void loadFromCursor(FlowCursor cursor, Setting model) {
        // A missing column falls back to the cursor's default instead of throwing.
        model.name = cursor.getStringOrDefault("name");
        model.value = cursor.getStringOrDefault("value");
        model.type = cursor.getStringOrDefault("type");
    }

    @SuppressWarnings("unchecked")
    public final boolean exists(Setting model, DatabaseWrapper wrapper) {
        // True when at least one row shares the model's name, using getPrimaryConditionClause.
        return SQLite.selectCountOf()
                .from(Setting.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @SuppressWarnings("unchecked")
    public final OperatorGroup getPrimaryConditionClause(Setting model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(name.eq(model.name));
        return clause;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `Settings`(`name`,`value`,`type`) VALUES (?,?,?)";
    }

    public final String getCreationQuery() {
        // name is the sole primary key; value and type are free TEXT columns.
        return "CREATE TABLE IF NOT EXISTS `Settings`(`name` TEXT, `value` TEXT, `type` TEXT, PRIMARY KEY(`name`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Settings` WHERE `name`=?";
    }

    public final String getTableName() {
        return "`Settings`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `Settings` SET `name`=?,`value`=?,`type`=? WHERE `name`=?";
    }
}
