/*
 * Maps UserEmail objects to the `UserEmail` SQLite table for DBFlow. Static Property objects name
 * each column for building queries. The adapter methods bind model fields into the insert, update
 * and delete statements, load them back from a cursor, and locate rows by the id primary key. The
 * position of each bound value must match the column order in the SQL strings returned below.
 * Adding or reordering a column therefore means changing every bind method, loadFromCursor, the
 * SQL text and ALL_COLUMN_PROPERTIES together.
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

public final class UserEmail_Table extends ModelAdapter<UserEmail> {
  /**
   * Primary Key
   **/
  public static final Property<String> id = new Property<>(UserEmail.class, "id");

  public static final Property<String> userId = new Property<>(UserEmail.class, "userId");

  public static final Property<String> email = new Property<>(UserEmail.class, "email");

  public static final Property<Boolean> primary = new Property<>(UserEmail.class, "primary");

  public static final Property<Boolean> verified = new Property<>(UserEmail.class, "verified");

  /**
   * Same order as the columns in the insert and create statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,email,primary,verified};

  public UserEmail_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserEmail> getModelClass() {
    return UserEmail.class;
  }

  @Override
  public final UserEmail newInstance() {
    return new UserEmail();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are compared in backtick-quoted form, so a plain name such as "email" matches the
    // "`email`" case; any other name throws.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`email`": {
        return email;
      }
      case "`primary`": {
        return primary;
      }
      case "`verified`": {
        return verified;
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
  public final void bindToInsertValues(ContentValues values, UserEmail model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`userId`", model.userId != null ? model.userId : null);
    values.put("`email`", model.email != null ? model.email : null);
    // Booleans are stored as INTEGER 1 or 0.
    values.put("`primary`", model.primary ? 1 : 0);
    values.put("`verified`", model.verified ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserEmail model, int start) {
    // The start offset shifts all five indexes; with start 0 they fill the five placeholders of
    // getCompiledStatementQuery in order.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.userId);
    statement.bindStringOrNull(3 + start, model.email);
    statement.bindLong(4 + start, model.primary ? 1L : 0L);
    statement.bindLong(5 + start, model.verified ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserEmail model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.userId);
    statement.bindStringOrNull(3, model.email);
    statement.bindLong(4, model.primary ? 1L : 0L);
    statement.bindLong(5, model.verified ? 1L : 0L);
    // Index 6 is the WHERE placeholder, so the row is found by the model's current id while the
    // SET part writes the same id back.
    statement.bindStringOrNull(6, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserEmail model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserEmail model) {
    model.id = cursor.getStringOrDefault("id");
    model.userId = cursor.getStringOrDefault("userId");
    model.email = cursor.getStringOrDefault("email");
    int colIndexPrimary = cursor.getColumnIndex("primary");
    // A missing column (index -1) or an SQL NULL loads as false instead of failing.
    if(colIndexPrimary != -1 && !cursor.isNull(colIndexPrimary)) {
      model.primary = cursor.getBoolean(colIndexPrimary);
    } else {
      model.primary = false;
    }
    int colIndexVerified = cursor.getColumnIndex("verified");
    if(colIndexVerified != -1 && !cursor.isNull(colIndexVerified)) {
      model.verified = cursor.getBoolean(colIndexVerified);
    } else {
      model.verified = false;
    }
  }

  @Override
  public final boolean exists(UserEmail model, DatabaseWrapper wrapper) {
    // True when a row with this model's id is present; the condition comes from
    // getPrimaryConditionClause.
    return SQLite.selectCountOf().from(UserEmail.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserEmail model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id forms the key, so two emails with the same id address one row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserEmail`(`id`,`userId`,`email`,`primary`,`verified`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op; id is TEXT and the primary key.
    return "CREATE TABLE IF NOT EXISTS `UserEmail`(`id` TEXT, `userId` TEXT, `email` TEXT, `primary` INTEGER, `verified` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserEmail` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`UserEmail`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserEmail` SET `id`=?,`userId`=?,`email`=?,`primary`=?,`verified`=? WHERE `id`=?";
  }
}
