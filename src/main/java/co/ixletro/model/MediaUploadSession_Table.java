/*
 * Maps MediaUploadSession objects to a SQLite table for DBFlow. It supplies the creation SQL and
 * the insert, update and delete statements. It also binds model fields to statement parameters or
 * ContentValues and loads them back from a cursor. Rows are keyed by an auto-incrementing integer
 * rowid, which is written back into the model through updateAutoIncrement. That rowid is then used
 * in every update, delete and existence check. The type column holds the enum constant's name, so
 * a stored name that no longer matches an UploadSessionType constant loads as null.
 */
package co.ixletro.model;

import android.content.ContentValues;

import co.ixletro.repository.api.JoyApi;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MediaUploadSession_Table extends ModelAdapter<MediaUploadSession> {

  /**
   * Holds the auto-incrementing column
   */
  public static final Property<Integer> rowid = new Property<>(MediaUploadSession.class, "rowid");

  public static final Property<String> uploadSessionId = new Property<>(MediaUploadSession.class, "uploadSessionId");

  public static final Property<String> albumId = new Property<>(MediaUploadSession.class, "albumId");

  public static final Property<String> groupId = new Property<>(MediaUploadSession.class, "groupId");

  /**
   * A WrapperProperty is used because the model field is the enum while the column stores its
   * String name.
   */
  public static final WrapperProperty<String, JoyApi.UploadSessionType> type = new WrapperProperty<>(MediaUploadSession.class, "type");

  public static final Property<Long> createdAt = new Property<>(MediaUploadSession.class, "createdAt");

  public static final Property<Long> updatedAt = new Property<>(MediaUploadSession.class, "updatedAt");

  /**
   * The order matches the column order of the compiled insert statement and of CREATE TABLE.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {rowid,uploadSessionId,albumId,groupId,type,createdAt,updatedAt};

  public MediaUploadSession_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MediaUploadSession> getModelClass() {
    return MediaUploadSession.class;
  }

  @Override
  public final MediaUploadSession newInstance() {
    return new MediaUploadSession();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are missing, so both albumId and `albumId` match; any
    // other name throws.
    final String nameNoAlias = QueryBuilder.quoteIfNeeded(name);
    switch (nameNoAlias) {
      case "`uploadSessionId`": {
        return uploadSessionId;
      }
      case "`albumId`": {
        return albumId;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`type`": {
        return type;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`rowid`": {
        return rowid;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(MediaUploadSession model, Number id) {
    // Receives the id SQLite assigned and narrows it with intValue into the model's rowid.
    model.rowid = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(MediaUploadSession model) {
    return model.rowid;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowid";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes rowid, so it pairs with bindToStatement, which binds rowid at position 1 and the
    // six other columns at 2 to 7.
    return "INSERT INTO `MediaUploadSession`(`rowid`,`uploadSessionId`,`albumId`,`groupId`,`type`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out rowid so SQLite assigns it; bindToInsertStatement with start 0 fills placeholders
    // 1 to 6.
    return "INSERT INTO `MediaUploadSession`(`uploadSessionId`,`albumId`,`groupId`,`type`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // rowid appears twice: placeholder 1 sets it and placeholder 8 selects the row, both bound
    // from model.rowid.
    return "UPDATE `MediaUploadSession` SET `rowid`=?,`uploadSessionId`=?,`albumId`=?,`groupId`=?,`type`=?,`createdAt`=?,`updatedAt`=? WHERE `rowid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MediaUploadSession` WHERE `rowid`=?";
  }

  @Override
  public final String getTableName() {
    return "`MediaUploadSession`";
  }

  @Override
  public final ModelSaver<MediaUploadSession> createSingleModelSaver() {
    return new AutoIncrementModelSaver<MediaUploadSession>();
  }

  @Override
  public final String getCreationQuery() {
    // uploadSessionId is UNIQUE ON CONFLICT REPLACE. Inserting a session whose ID already exists
    // deletes the old row and stores the new one instead of failing. When rowid is omitted, the
    // new row gets a fresh rowid.
    return "CREATE TABLE IF NOT EXISTS `MediaUploadSession`(`rowid` INTEGER PRIMARY KEY AUTOINCREMENT, `uploadSessionId` TEXT UNIQUE ON CONFLICT REPLACE, `albumId` TEXT, `groupId` TEXT, `type` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MediaUploadSession model) {
    values.put("`uploadSessionId`", model.uploadSessionId);
    values.put("`albumId`", model.albumId);
    values.put("`groupId`", model.groupId);
    // Stores the enum's name, or null when no type is set.
    values.put("`type`", model.type != null ? model.type.name() : null);
    values.put("`createdAt`", model.createdAt);
    values.put("`updatedAt`", model.updatedAt);
  }

  @Override
  public final void bindToContentValues(ContentValues values, MediaUploadSession model) {
    // Adds rowid to the insert values, for writes that must carry the existing key.
    values.put("`rowid`", model.rowid);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      MediaUploadSession model, int start) {
    // Positions are offset by start. Start 0 fills the six-column insert statement, while start 1
    // shifts every field past the rowid slot of the compiled statement.
    statement.bindStringOrNull(start + (1), model.uploadSessionId);
    statement.bindStringOrNull(start + (2), model.albumId);
    statement.bindStringOrNull(start + (3), model.groupId);
    statement.bindStringOrNull(start + (4), model.type != null ? model.type.name() : null);
    statement.bindLong(start + (5), model.createdAt);
    statement.bindLong(start + (6), model.updatedAt);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MediaUploadSession model) {
    statement.bindLong(1, model.rowid);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      MediaUploadSession model) {
    statement.bindLong(1, model.rowid);
    statement.bindStringOrNull(2, model.uploadSessionId);
    statement.bindStringOrNull(3, model.albumId);
    statement.bindStringOrNull(4, model.groupId);
    statement.bindStringOrNull(5, model.type != null ? model.type.name() : null);
    statement.bindLong(6, model.createdAt);
    statement.bindLong(7, model.updatedAt);
    statement.bindLong(8, model.rowid);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      MediaUploadSession model) {
    statement.bindLong(1, model.rowid);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MediaUploadSession model) {
    // Columns that are absent from the cursor or null fall back to defaults instead of throwing.
    model.rowid = cursor.getIntOrDefault("rowid");
    model.uploadSessionId = cursor.getStringOrDefault("uploadSessionId");
    model.albumId = cursor.getStringOrDefault("albumId");
    model.groupId = cursor.getStringOrDefault("groupId");
    int index_type = cursor.getColumnIndex("type");
    // A missing column, a null value, or a name that matches no UploadSessionType constant all
    // load as null instead of failing the whole row.
    if (index_type != -1 && !cursor.isNull(index_type)) {
      try {
        model.type = JoyApi.UploadSessionType.valueOf(cursor.getString(index_type));
      } catch (IllegalArgumentException f) {
        model.type = null;
      }
    } else {
      model.type = null;
    }
    model.createdAt = cursor.getLongOrDefault("createdAt");
    model.updatedAt = cursor.getLongOrDefault("updatedAt");
  }

  @Override
  public final boolean exists(MediaUploadSession model, DatabaseWrapper wrapper) {
    // A rowid of 0 or less counts as never saved and skips the count query. Otherwise, a row with
    // this rowid must be present.
    return model.rowid > 0 && SQLite.selectCountOf()
    .from(MediaUploadSession.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MediaUploadSession model) {
    // A row's identity is its rowid alone; uploadSessionId plays no part in locating a row here.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rowid.eq(model.rowid));
    return clause;
  }
}
