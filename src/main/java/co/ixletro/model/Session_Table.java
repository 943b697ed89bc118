/*
 * Maps the Session model onto a two-column SQLite table, `Session`, whose text primary key is `id`
 * and which also holds `token`. DBFlow uses this adapter to create the table, look up columns by
 * name, bind model fields into insert, update and delete statements, and load a model back from a
 * cursor. Each statement's placeholder order must match the order in which the matching bind
 * method fills it. A row is identified only by `id`, which feeds the delete and update WHERE
 * clauses and the existence check.
 */
package co.ixletro.model;

import android.content.ContentValues;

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

/**
 * The base database adapter for {@link Session}.
 */
public final class Session_Table extends ModelAdapter<co.ixletro.model.Session> {
    /**
     * Primary Key
     */
    public static final Property<String> id = new Property<String>(co.ixletro.model.Session.class, "id");

    public static final Property<String> token = new Property<String>(co.ixletro.model.Session.class, "token");

    /**
     * Column order here is id then token, the same order used by the insert query and by the bind
     * methods.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, token};

    public Session_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<co.ixletro.model.Session> getModelClass() {
        return co.ixletro.model.Session.class;
    }

    @Override
    public final co.ixletro.model.Session newInstance() {
        return new co.ixletro.model.Session();
    }

    @Override
    public final Property getProperty(String name) {
        // Names are backtick-quoted first, so both "id" and "`id`" reach the same case below.
        final String nameCleaned = QueryBuilder.quoteIfNeeded(name);

        switch(nameCleaned) {
            case "`id`": {
                return id;
            }
            case "`token`": {
                return token;
            }
            // Any name other than the two known columns ends here with an exception rather than a
            // null property.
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
    public final void bindToInsertValues(ContentValues values,
            co.ixletro.model.Session model) {
        // ContentValues keys carry the same backtick quoting as the table's SQL.
        values.put("`id`", model.getId());
        values.put("`token`", model.getToken());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
            co.ixletro.model.Session model, int position) {
        // Placeholders are offset by position, so with position 0 the id goes to slot 1 and the
        // token to slot 2, in the column order of getCompiledStatementQuery.
        statement.bindStringOrNull(1 + position, model.getId());
        statement.bindStringOrNull(2 + position, model.getToken());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement,
            co.ixletro.model.Session model) {
        // Slots 1 and 2 fill the SET list of getUpdateStatementQuery.
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getToken());
        // Slot 3 is the WHERE `id`=? of the update, so the id is bound a second time.
        statement.bindStringOrNull(3, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement,
            co.ixletro.model.Session model) {
        // Fills the single WHERE `id`=? placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor,
            co.ixletro.model.Session model) {
        // Columns are read by name, so the column order of the result set does not matter.
        model.setId(cursor.getStringOrDefault("id"));
        model.setToken(cursor.getStringOrDefault("token"));
    }

    @Override
    public final boolean exists(co.ixletro.model.Session model,
            DatabaseWrapper wrapper) {
        // Counts rows matching the primary-key clause, so the answer depends only on the model's
        // id and not on its token.
        return SQLite.selectCountOf()
        .from(co.ixletro.model.Session.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(
            co.ixletro.model.Session model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Session`(`id`,`token`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Uses IF NOT EXISTS, so running it again against an existing table leaves that table and
        // its rows unchanged.
        return "CREATE TABLE IF NOT EXISTS `Session`(`id` TEXT, `token` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Session` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`Session`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Session` SET `id`=?,`token`=? WHERE `id`=?";
    }
}
