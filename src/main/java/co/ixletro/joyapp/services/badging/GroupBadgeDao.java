/*
 * Room data access for per-group notification badge rows: insert one row, delete by group id and
 * get the number of rows removed, or read all rows.
 */
package co.ixletro.joyapp.services.badging;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface GroupBadgeDao {
    @Insert
    void insertBadge(NotificationBadgeEntry badgeEntry);

    @Query("DELETE FROM NotificationBadgeEntry WHERE groupId = :id")
    int deleteBadge(String id);

    @Query("SELECT * FROM NotificationBadgeEntry")
    List<NotificationBadgeEntry> getBadges();
}
