/*
 * Tracks whether the device is near the stored home location and passes each fused location
 * broadcast to MovementChangeProcessor. onReceive starts two independent background jobs on the
 * same intent. One compares the newest location with the home point decoded from the stored
 * geohash, updates the saved GeofenceState, and starts SimplifiedSuggestionsService when the state
 * turns to INSIDE. The other runs movement processing. buildLocationUpdateIntent makes the
 * PendingIntent through which location updates reach this receiver.
 */
package co.ixletro.joyapp.suggestions.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import ch.hsr.geohash.GeoHash;
import ch.hsr.geohash.WGS84Point;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.SimplifiedSuggestionsService;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntry;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntryDao;
import co.ixletro.utils.StringUtils;

import com.google.android.gms.location.LocationResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Receives fused location updates. Each update refreshes the stored home geofence state
 * and is handed to the movement processing in the background.
 */
public class FusedLocationReceiver extends BroadcastReceiver {

    private static final String TAG = FusedLocationReceiver.class.getSimpleName();
    private static final String ACTION_UPDATE_FUSED_LOCATION = "co.ixletro.joyapp.ACTION_UPDATE_FUSED_LOCATION";
    /**
     * Kept from onReceive so the background geofence job can start the service after onReceive has
     * returned.
     */
    private Context mContext;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        Log.d(TAG, "GPS Location update received");
        mContext = context;

        // compare the received location with the home location
        checkGeofencingRegistration(intent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {},
                        error ->
                                Log.e(TAG, "Failed to check location provider & geofence registrations", error)
                );

        // The result is extracted again here because the geofence job extracts its own copy. A
        // null result means the intent carried no locations, and movement processing is skipped.
        final LocationResult result = LocationResult.extractResult(intent);

        if (result != null) {
            processBackgroundLocationUpdate(result.getLastLocation())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            outcome -> {},
                            error -> Log.e(TAG, "New location processing failed", error)
                );
        }
    }

    /**
     * The Observable is cold, so nothing runs until onReceive subscribes. Any exception from the
     * processor is caught and turned into false, so it never reaches the error logger in
     * onReceive.
     */
    private Observable<Boolean> processBackgroundLocationUpdate(final Location location) {

        Observable<Boolean> locationSaver = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    MovementChangeProcessor processor = new MovementChangeProcessor(JoyApplication.getInstance().getApplicationComponent());
                    processor.processLocationEvent(location);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }
        });

        return locationSaver;
    }

    private Observable<Boolean> checkGeofencingRegistration(final Intent fusedIntent) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                SettingEntryDao settingsDao = CacheFactory.createDatabase(JoyApplication.getInstance().getApplicationContext()).settingEntryDao();

                SettingEntry homeLocationEntry = settingsDao.getSettingEntry(Constants.SETTINGS_HOME_LOCATION_HASH);
                // Without a stored home geohash there is nothing to compare against, so no state
                // is written and the job ends with false.
                if (homeLocationEntry == null || StringUtils.isEmpty(homeLocationEntry.getValueAsString())) {
                    return false;
                }


                SettingEntry regsitrationSetting = settingsDao.getSettingEntry(Constants.SETTINGS_RE_REGISTER_GEOFANCES);
                // The home point is decoded from the geohash, so its accuracy is limited by the
                // precision of the stored hash.
                GeoHash homeHash = GeoHash.fromGeohashString(homeLocationEntry.getValueAsString());
                WGS84Point homeGeoPoint = homeHash.getPoint();
                Location homeLocation = new Location(TAG);
                homeLocation.setLatitude(homeGeoPoint.getLatitude());
                homeLocation.setLongitude(homeGeoPoint.getLongitude());

                LocationResult result = LocationResult.extractResult(fusedIntent);
                if (result != null) {
                    updateGeofenceState(result, homeLocation, settingsDao);
                }

                return true;
            }
        });
    }

    private void updateGeofenceState(LocationResult result, Location homeLocation, SettingEntryDao settingsDao) {
        // The threshold is 1.5 times the 150 m radius, which is 225 m, matching the meters
        // returned by distanceTo. Example: a fix 300 m from home gives OUTSIDE, and one 200 m away
        // gives INSIDE.
        final float minError = 1.5f * Constants.SETTINGS_HOME_GEOFENCE_RADIUS;
        GeofenceState currentState = GeofenceState.UNKNOWN;
        if (homeLocation.distanceTo(result.getLastLocation()) > minError ) {
            currentState = GeofenceState.OUTSIDE;
        } else {
            currentState = GeofenceState.INSIDE;
        }

        SettingEntry stateEntry = settingsDao.getSettingEntry(Constants.SETTINGS_GEOFENCE_STATE);
        // The state is stored as the enum ordinal (0 UNKNOWN, 1 INSIDE, 2 OUTSIDE); a missing
        // entry reads as UNKNOWN.
        GeofenceState savedState = stateEntry != null ? GeofenceState.values()[stateEntry.getValueAsLong().intValue()] : GeofenceState.UNKNOWN;

        // Writes and side effects happen only when the state changes. Example: saved OUTSIDE and
        // now INSIDE stores 1 and starts the service; INSIDE again on the next update does
        // nothing. The very first INSIDE, with no saved entry, also starts the service.
        if (savedState != currentState) {
            if (stateEntry == null) {
                stateEntry = new SettingEntry(Constants.SETTINGS_GEOFENCE_STATE, SettingEntry.SettingsType.INTEGER);
            }

            stateEntry.setLongValue((long)currentState.ordinal());
            settingsDao.upsertSettingEntry(stateEntry);

            Log.d(TAG, "Updated GeofenceState to " + currentState);

            if (currentState == GeofenceState.INSIDE) {

                Intent intent = new Intent(mContext, SimplifiedSuggestionsService.class);
                intent.setAction("ACTION_START_GEOFENCED_PROCESSING");

                // Android 8.0 and later need startForegroundService to start a service from the
                // background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mContext.startForegroundService(intent);
                } else {
                    mContext.startService(intent);
                }
                Log.d(TAG, "Launched suggestions service");
            }
        }
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on every call;
     * onReceive does not check this action.
     */
    public static PendingIntent buildLocationUpdateIntent(Context context) {
        Intent fusedIntent = new Intent(context, FusedLocationReceiver.class);
        fusedIntent.setAction(ACTION_UPDATE_FUSED_LOCATION);
        return PendingIntent.getBroadcast(context, 0, fusedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
