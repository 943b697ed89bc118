/*
 * onReceive hands detectHome to an IO thread while goAsync keeps the broadcast open, and re-arms
 * the daily alarm at once. detectHome sums still time per geohash cell, writes the winning cell
 * and the time to the settings and installs the home geofence. Settings and geofence change only
 * when a cell was found.
 */
package co.ixletro.joyapp.suggestions.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import ch.hsr.geohash.GeoHash;
import ch.hsr.geohash.WGS84Point;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedActivityEntry;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntry;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntryDao;
import co.ixletro.joyapp.suggestions.caching.model.SuggestionsCacheDatabase;
import co.ixletro.joyapp.suggestions.schedulers.DailySchedulerService;

import com.google.android.gms.location.DetectedActivity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Daily home detection, started by the alarm of DailySchedulerService. The home is the geohash
 * cell (Constants.GEOHASH_PRECISION) where the user stood still longest over the last week of
 * activity entries. It is stored in the settings and geofenced, and the next run is scheduled.
 */
public class HomeDetectionProcessingReceiver extends BroadcastReceiver {

    private static final String TAG = HomeDetectionProcessingReceiver.class.getSimpleName();
    private static final String ACTION_PROCESS_HOME_DETECTION = "co.ixletro.joyapp.ACTION_PROCESS_HOME_DETECTION";
    /**
     * 7 * 24 * 3600 = 604800 seconds, compared against entry timestamps in seconds.
     */
    private static final long DETECTION_PERIOD_SECONDS = 7 * 24 * 3600;

    @Override
    public void onReceive(final Context context, Intent intent) {
        final Context appContext = context.getApplicationContext();
        // goAsync lets the work outlive onReceive; each subscriber path must call finish, or the
        // broadcast stays pending until the system times it out.
        final PendingResult pendingResult = goAsync();
        Observable.fromCallable(() -> detectHome(appContext))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        home -> {
                            Log.d(TAG, "Home location: " + home);
                            pendingResult.finish();
                        },
                        error -> {
                            Log.e(TAG, "Home detection failed", error);
                            pendingResult.finish();
                        });
        // Runs on the main thread right after subscribing, so the next run is scheduled even when
        // detection fails or finds nothing.
        DailySchedulerService.scheduleHomeDetectionProcessing(appContext);
    }

    /**
     * Returns the stored home geohash, or "" when no still period with a location was recorded.
     */
    static String detectHome(Context context) {
        SuggestionsCacheDatabase database = CacheFactory.createDatabase(context);
        // Seconds since the epoch, the unit of the entries' timestamps and durations.
        long now = System.currentTimeMillis() / 1000;
        List<CachedActivityEntry> entries = database.cachedActivityEntryDao()
                .fetchActivityEntriesFromTimestamp(now - DETECTION_PERIOD_SECONDS);

        // Total still time per cell. An entry still open (duration 0) counts until now.
        Map<String, Long> stillSeconds = new HashMap<>();
        for (CachedActivityEntry entry : entries) {
            // Entries at exactly 0,0 are taken as having no location and skipped.
            if (entry.getType() != DetectedActivity.STILL
                    || (entry.getLatitude() == 0 && entry.getLongitude() == 0)) {
                continue;
            }
            String cell = GeoHash.geoHashStringWithCharacterPrecision(
                    entry.getLatitude(), entry.getLongitude(), Constants.GEOHASH_PRECISION);
            // Example: an open entry stamped 1000 seconds ago adds 1000.
            long duration = entry.getDuration() != 0 ? entry.getDuration() : now - entry.getTimestamp();
            Long total = stillSeconds.get(cell);
            stillSeconds.put(cell, (total != null ? total : 0L) + duration);
        }

        String home = "";
        // Starting below zero lets even a cell totalling 0 win. Only a strictly larger total
        // replaces the pick, so on equal totals the first cell in HashMap order wins. Example:
        // cell A with 3600 + 1800 = 5400 and cell B with 4000 gives A.
        long longest = -1;
        for (Map.Entry<String, Long> cell : stillSeconds.entrySet()) {
            if (cell.getValue() > longest) {
                longest = cell.getValue();
                home = cell.getKey();
            }
        }
        // No still entry with a location in the window: nothing is written and the geofence is
        // left as it was.
        if (home.isEmpty()) {
            return home;
        }

        SettingEntryDao settingsDao = database.settingEntryDao();
        SettingEntry homeEntry = new SettingEntry(Constants.SETTINGS_HOME_LOCATION_HASH, SettingEntry.SettingsType.STRING);
        homeEntry.setStringValue(home);
        settingsDao.upsertSettingEntry(homeEntry);
        SettingEntry timestampEntry = new SettingEntry(Constants.SETTINGS_HOME_LOCATION_TIMESTAMP, SettingEntry.SettingsType.INTEGER);
        // Milliseconds: ProcessingStrategy starts the geofenced run's photo window (DATE_TAKEN) here.
        timestampEntry.setLongValue(now * 1000);
        settingsDao.upsertSettingEntry(timestampEntry);

        // The geofence centre is the point decoded from the home geohash string, not any single
        // recorded location.
        WGS84Point point = GeoHash.fromGeohashString(home).getPoint();
        Location homeLocation = new Location(TAG);
        homeLocation.setLatitude(point.getLatitude());
        homeLocation.setLongitude(point.getLongitude());
        new HomeGeofencingService(context).setHomeLocation(homeLocation, Constants.SETTINGS_HOME_GEOFENCE_RADIUS);
        return home;
    }

    public static PendingIntent buildProcessingIntent(Context context) {
        Intent intent = new Intent(context, HomeDetectionProcessingReceiver.class);
        intent.setAction(ACTION_PROCESS_HOME_DETECTION);
        // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on every call, so
        // scheduling it again replaces the earlier alarm rather than adding one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
