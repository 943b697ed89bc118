/*
 * Room access to SettingEntry rows keyed by name, with an upsert that combines an ignoring insert
 * with an update.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

@Dao
public abstract class SettingEntryDao {
    @Query("SELECT * FROM SettingEntry WHERE name = :name")
    public abstract SettingEntry getSettingEntry(String name);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract long insertSettingEntry(SettingEntry settingEntry);

    @Update()
    abstract void updateSettingEntry(SettingEntry settingEntry);

    @Query("DELETE FROM SettingEntry WHERE name = :name")
    public abstract void deleteSettingEntry(String name);

    /**
     * Runs both steps in one transaction. The insert returns -1 when it is ignored, such as when a
     * row with this name already exists, and only then is the update applied.
     */
    @Transaction
    public void upsertSettingEntry(SettingEntry settingEntry) {
        long id = insertSettingEntry(settingEntry);
        if (id == -1) {
            updateSettingEntry(settingEntry);
        }
    }
}
