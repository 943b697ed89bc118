/*
 * Lazily builds one process-wide Room database for the suggestion cache and gives the same
 * instance to every later caller; the synchronized method stops two first calls from each building
 * one.
 */
package co.ixletro.joyapp.suggestions.caching;

import android.content.Context;

import androidx.room.Room;

import co.ixletro.joyapp.suggestions.caching.model.SuggestionsCacheDatabase;

public class CacheFactory {

    private static final String DATABASE_NAME = "suggestions.db";
    private static SuggestionsCacheDatabase databaseInstance;

    public static synchronized SuggestionsCacheDatabase createDatabase(Context context) {
        if(databaseInstance == null) {
            // The application context keeps the singleton from holding an activity, and
            // destructive migration drops the cached rows on a schema change instead of failing.
            databaseInstance = Room.databaseBuilder(context.getApplicationContext(), SuggestionsCacheDatabase.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return databaseInstance;
    }
}
