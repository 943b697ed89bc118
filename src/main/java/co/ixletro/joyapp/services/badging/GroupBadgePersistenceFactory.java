/*
 * Process-wide lazy singleton for the badge database, kept in a file named badges.db.
 */
package co.ixletro.joyapp.services.badging;

import android.content.Context;

import androidx.room.Room;

public class GroupBadgePersistenceFactory {
    private static final String DATABASE_NAME = "badges.db";

    private static GroupBadgeDatabase databaseInstance;

    /**
     * Synchronized, so concurrent first calls build only one instance. The application context
     * keeps the singleton from holding a shorter-lived context. If the version changes without a
     * migration, destructive fallback drops and recreates the table, and the stored badges are
     * lost.
     */
    public static synchronized GroupBadgeDatabase createDatabase(Context context) {

        if (databaseInstance == null) {
            databaseInstance = Room.databaseBuilder(context.getApplicationContext(),
                    GroupBadgeDatabase.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return databaseInstance;
    }
}
