/*
 * Keeps a log of activity entries in the cache database. Each entry has a start time in seconds, a
 * position, and a duration that stays 0 while the entry is open. Activity events open a STILL
 * entry when the user becomes still, and close the open entry when stillness ends or any other
 * activity starts. Location events save the latest position as a setting, then either fill in the
 * position of an open entry that has none, or, if the user has moved away from it, close it and
 * open a STILL entry at the new place. Both entry points lock the same static object, so their
 * read-then-write steps do not interleave.
 */
package co.ixletro.joyapp.suggestions.location;

import android.content.Context;
import android.location.Location;

import ch.hsr.geohash.GeoHash;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedActivityEntry;
import co.ixletro.joyapp.suggestions.caching.model.CachedActivityEntryDao;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntry;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntryDao;
import co.ixletro.joyapp.suggestions.utils.GPSLocation;
import co.ixletro.utils.StringUtils;

import com.google.android.gms.location.DetectedActivity;

import javax.inject.Inject;

/** Class responsible for processing changes in user's location or activity. */
public class MovementChangeProcessor {
    private static final String TAG = MovementChangeProcessor.class.getSimpleName();
    private static final String KEY_LAST_LOCATION = "last_location";
    /**
     * Static, so every instance shares this one lock around the log and the last-location setting.
     */
    private static Object mLock = new Object();

    @Inject
    Context mContext;

    CachedActivityEntryDao mActivityLogDao;
    SettingEntryDao mSettingsDao;

    /** Describes type that user is assigned to at any moment. */
    public enum ActivityEventType {
        STILL,
        OTHER
    }


    /**
     * Injection must run first, because ensureDao builds the DAOs from the injected mContext.
     */
    public MovementChangeProcessor(ApplicationComponent component) {
        component.inject(this);
        ensureDao();
    }

    public void processLocationEvent(Location location) {
        synchronized (mLock) {
            // A seven-character geohash of the new position, used only in log messages.
            String locationGeoHash =
                    GeoHash.geoHashStringWithCharacterPrecision(
                            location.getLatitude(), location.getLongitude(), 7);

            CachedActivityEntry lastActivityEntry = getLastActivityEntry();

            // The position is saved before any early return, so getLastKnownLocation sees it even
            // when no activity entry exists yet.
            setLastKnownLocation(location);

            // There is no way to identify whether user is moving/driving/walking or not.
            if (lastActivityEntry == null) {
                Log.d(TAG, "Processing change in user's location: " + locationGeoHash);
                Log.d(TAG, "Activity state is unknown, save location and exit.");
                return;
            }

            // An entry whose coordinates read 0,0 was opened by processActivityEvent while no
            // position was known. It only gets the current position and stays open.
            if (lastActivityEntry.getLatitude() == 0 && lastActivityEntry.getLongitude() == 0) {
                // Previous activity started before location updates started coming. Just saving
                // the current location will be enough.
                lastActivityEntry.setLatitude(location.getLatitude());
                lastActivityEntry.setLongitude(location.getLongitude());

                mActivityLogDao.updateCachedActivity(lastActivityEntry);
                Log.d(TAG, "Processing change in user's location: " + locationGeoHash);
            } else {
                Location oldLocation = new Location(TAG);

                oldLocation.setLatitude(lastActivityEntry.getLatitude());
                oldLocation.setLongitude(lastActivityEntry.getLongitude());

                // The move is handled only when the last entry is still open and
                // hashCompareLocations judges the two positions different. Its duration is now
                // minus the start, in seconds: started at 1000 and now 1300 gives 300.
                if (lastActivityEntry.getDuration() == 0L
                        && !GPSLocation.hashCompareLocations(oldLocation, location)) {
                    Log.d(TAG, "Processing change in user's location: " + locationGeoHash);
                    // There was no other activity created already with the new location, which
                    // means that this event arrived before activity event.
                    lastActivityEntry.setDuration(
                            System.currentTimeMillis() / 1000 - lastActivityEntry.getTimestamp());
                    mActivityLogDao.updateCachedActivity(lastActivityEntry);

                    Log.d(TAG, "Closed last log entry at location " +
                            GeoHash.geoHashStringWithCharacterPrecision(
                                    oldLocation.getLatitude(), oldLocation.getLongitude(), 7));

                    // Start missing entry at the new location.
                    CachedActivityEntry newEntry = new CachedActivityEntry();
                    // The replacement entry starts now at the new position and is left open with
                    // duration 0.
                    newEntry.setTimestamp(System.currentTimeMillis() / 1000);
                    newEntry.setLatitude(location.getLatitude());
                    newEntry.setLongitude(location.getLongitude());
                    newEntry.setType(DetectedActivity.STILL);

                    mActivityLogDao.insertActivityEntry(newEntry);
                    Log.d(TAG, "New log entry for STILL state created with location=" +
                            locationGeoHash);
                }
            }
        }
    }

    /**
     * OTHER and leaving STILL both close the open entry. Entering STILL opens a new entry at the
     * last saved position. The last parameter is not read.
     */
    public void processActivityEvent(ActivityEventType activityEventType, boolean onEnter,
            long transitionTimeElapsed) {
        synchronized (mLock) {
            Log.d(TAG, "Processing change in user's activity: " + activityEventType +
                    " entering: " + onEnter);

            Location lastKnownLocation = getLastKnownLocation();
            CachedActivityEntry lastActivityEntry = getLastActivityEntry();

            // Only an open entry, one with duration 0, is closed. A null or already closed entry
            // is left as it is.
            if (activityEventType == ActivityEventType.OTHER) {
                // End duration of previous entry if it is set.
                if (lastActivityEntry != null && lastActivityEntry.getDuration() == 0L) {
                    // We need to close previous still event.
                    lastActivityEntry.setDuration(
                            System.currentTimeMillis() / 1000 - lastActivityEntry.getTimestamp());
                    mActivityLogDao.updateCachedActivity(lastActivityEntry);
                }
            } else if  (activityEventType == ActivityEventType.STILL) {
                // A new entry is inserted without closing any earlier open entry.
                if (onEnter) {
                    // Entered STILL state.
                    CachedActivityEntry entry = new CachedActivityEntry();

                    entry.setTimestamp(System.currentTimeMillis() / 1000);
                    // With no saved position the coordinates are left unset. processLocationEvent
                    // later fills in an entry whose coordinates read 0,0.
                    if (lastKnownLocation != null) {
                        entry.setLatitude(lastKnownLocation.getLatitude());
                        entry.setLongitude(lastKnownLocation.getLongitude());
                    }
                    entry.setType(DetectedActivity.STILL);

                    mActivityLogDao.insertActivityEntry(entry);
                } else {
                    // Exited STILL state.
                    if (lastActivityEntry != null && lastActivityEntry.getDuration() == 0L) {
                        // We need to close previous still event.
                        lastActivityEntry.setDuration(
                                System.currentTimeMillis() / 1000 - lastActivityEntry.getTimestamp());
                        mActivityLogDao.updateCachedActivity(lastActivityEntry);
                    }
                }
            }
        }
    }

    CachedActivityEntry getLastActivityEntry() {
        return mActivityLogDao.fetchLastActivityEntry();
    }

    /**
     * Both DAOs are rebuilt from the database that CacheFactory returns for mContext whenever
     * either one is missing.
     */
    private void ensureDao() {
        if (mActivityLogDao == null || mSettingsDao == null) {
            mActivityLogDao = CacheFactory.createDatabase(mContext).cachedActivityEntryDao();
            mSettingsDao  = CacheFactory.createDatabase(mContext).settingEntryDao();
        }
    }

    /**
     * The position is stored as latitude and longitude joined by a bar, for example "47.1|8.5". A
     * null location still upserts the key, with no string value set.
     */
    private void setLastKnownLocation(Location location) {
        SettingEntry settingEntry = new SettingEntry(KEY_LAST_LOCATION,
                SettingEntry.SettingsType.STRING);

        if (location != null) {
            settingEntry.setStringValue(
                    location.getLatitude() + "|" + location.getLongitude());

        }

        mSettingsDao.upsertSettingEntry(settingEntry);
    }

    /**
     * Returns null when the setting is absent, its string is empty, or locationFromString cannot
     * parse it.
     */
    private Location getLastKnownLocation() {
        SettingEntry settingEntry = mSettingsDao.getSettingEntry(KEY_LAST_LOCATION);

        if (settingEntry != null) {
            String locationString = settingEntry.getValueAsString();
            if(!StringUtils.isEmpty(locationString)) {
                return locationFromString(locationString);
            }
        }

        return null;
    }

    /**
     * Splits on a literal bar and needs exactly two parts. "47.1|8.5" gives latitude 47.1 and
     * longitude 8.5. "47.1" returns null. "a|b" fails parsing, is logged, and returns null.
     */
    public static Location locationFromString(String locationString) {
        String[] locationTokens = locationString.split("\\|");

        if (locationTokens.length != 2) {
            return null;
        }

        try {
            Double latitude = Double.parseDouble(locationTokens[0]);
            Double longitude = Double.parseDouble(locationTokens[1]);

            Location location = new Location(TAG);

            location.setLatitude(latitude);
            location.setLongitude(longitude);

            return location;
        } catch (Exception e) {
            Log.e(TAG, "Failed to deserialize location: ", e);
        }

        return null;
    }

}
