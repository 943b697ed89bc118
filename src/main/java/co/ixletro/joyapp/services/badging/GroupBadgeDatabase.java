/*
 * Room database at schema version 1 that holds only the NotificationBadgeEntry table and exposes
 * its DAO.
 */
package co.ixletro.joyapp.services.badging;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {NotificationBadgeEntry.class}, exportSchema = false, version = 1)
public abstract class GroupBadgeDatabase extends RoomDatabase {
    public abstract GroupBadgeDao groupBadgeDao();
}
