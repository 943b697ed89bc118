/*
 * A Room row for the notification_badge_entry table, with one row per group id. The caller
 * supplies that id as the primary key, and the row holds a mutable count.
 */
package co.ixletro.joyapp.services.badging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_badge_entry")
data class NotificationBadgeEntry(@ColumnInfo(name = "count") var count: Int,
                                  @PrimaryKey(autoGenerate = false)
                                  @ColumnInfo(name = "group_id") val groupId: String)
