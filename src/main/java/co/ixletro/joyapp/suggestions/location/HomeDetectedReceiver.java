/*
 * Handles geofence broadcasts for the home area and keeps the shared GeofenceState setting in step
 * with them. An event in error with no transition marks the geofences for re-registration through
 * a stored flag and stops there. Other events run on an I/O thread: unless the saved state is
 * already INSIDE and the event is a dwell, the state is set to INSIDE and
 * SimplifiedSuggestionsService is started. FusedLocationReceiver writes the same state setting, so
 * either receiver can move it to INSIDE, and the other then sees that.
 */
package co.ixletro.joyapp.suggestions.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.SimplifiedSuggestionsService;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntry;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntryDao;
import co.ixletro.joyapp.suggestions.utils.GeofenceErrorMessages;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class HomeDetectedReceiver extends BroadcastReceiver {

    private static final String TAG = HomeDetectedReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        Log.d(TAG, "Received callback for DWELL transition" );
        // Both conditions must hold, so an error event that still reports a transition falls
        // through to normal processing.
        if (event.hasError() && event.getGeofenceTransition() == -1) {
            Log.e(TAG, GeofenceErrorMessages.getErrorString(context, event.getErrorCode()));
            markGeofencesForReRegistering(context.getApplicationContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> Log.d(TAG, "Mark geofences for re-registering: " + result),
                            error -> Log.e(TAG, "Exception: ", error));
            return;
        }

        processGeofenceEvent(event, context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {},
                        error -> Log.e(TAG, "Error while processing dwelling event: ", error)
                );
    }

    private Observable<Boolean> processGeofenceEvent(final GeofencingEvent geofencingEvent, final Context context) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                // Used only as the saved state when nothing is stored yet.
                final GeofenceState currentState = GeofenceState.UNKNOWN;
                SettingEntryDao settingsDao = CacheFactory.createDatabase(context).settingEntryDao();
                SettingEntry stateEntry = settingsDao.getSettingEntry(Constants.SETTINGS_GEOFENCE_STATE);
                GeofenceState savedState;

                if (stateEntry != null) {
                    savedState = GeofenceState.values()[stateEntry.getValueAsLong().intValue()];
                } else {
                    savedState = currentState;
                    // A fresh entry is created here so that the upsert below can insert it.
                    stateEntry = new SettingEntry(Constants.SETTINGS_GEOFENCE_STATE, SettingEntry.SettingsType.INTEGER);
                }

                // Only a dwell while already INSIDE is skipped. An enter, an exit, any other
                // transition, or a dwell while UNKNOWN or OUTSIDE goes on to store INSIDE and
                // start the service. Example: saved OUTSIDE with a dwell writes 1 and starts the
                // service; saved INSIDE with an enter does the same again.
                if (savedState == GeofenceState.INSIDE && geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_DWELL ) {
                    Log.d(TAG, "Already inside geofence, the processing will not trigger.");
                    return false;
                }

                Log.d(TAG, "Geofence dwelling triggered: " + getTransitionLabel(geofencingEvent.getGeofenceTransition()));

                // The state is saved before the service starts, so a later dwell sees INSIDE and
                // is skipped even if starting the service fails.
                stateEntry.setLongValue((long) GeofenceState.INSIDE.ordinal());
                settingsDao.upsertSettingEntry(stateEntry);

                Intent intent = new Intent(context, SimplifiedSuggestionsService.class);
                intent.setAction("ACTION_START_GEOFENCED_PROCESSING");

                // Android 8.0 and later need startForegroundService to start a service from the
                // background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }

                return true;
            }
        });
    }

    /**
     * Sets the re-registration flag to true, creating the BOOLEAN setting if it is absent.
     * Failures inside the try are logged and give false rather than an error, so only failures
     * outside it reach the onReceive error logger.
     */
    private Observable<Boolean> markGeofencesForReRegistering(final Context applicationContext) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {

                    SettingEntryDao settingsDao = CacheFactory.createDatabase(applicationContext).settingEntryDao();
                    SettingEntry regsitrationSetting = settingsDao.getSettingEntry(Constants.SETTINGS_RE_REGISTER_GEOFANCES);
                    if (regsitrationSetting == null) {
                        regsitrationSetting = new SettingEntry(Constants.SETTINGS_RE_REGISTER_GEOFANCES, SettingEntry.SettingsType.BOOLEAN);
                    }

                    regsitrationSetting.setBooleanValue(true);
                    settingsDao.upsertSettingEntry(regsitrationSetting);

                    return true;
                } catch (Exception ex) {
                    Log.e(TAG,  "Error while marking geofences for re-registering:", ex);
                    return false;
                }
            }
        });
    }

    /**
     * Label used for logging; any other code maps to UNKNOWN.
     */
    static String getTransitionLabel(int geofenceTransition) {
        switch (geofenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "GEOFENCE_TRANSITION_ENTER";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "GEOFENCE_TRANSITION_EXIT";
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return "GEOFENCE_TRANSITION_DWELL";
            default:
                return "UNKNOWN";
        }
    }
}
