/*
 * Handles activity transition broadcasts from Google Play services and forwards each transition to
 * MovementChangeProcessor. onReceive checks the action, processes the extracted
 * ActivityTransitionResult on an I/O thread, and logs the outcome on the main thread. Each event's
 * elapsed-realtime stamp is turned into wall-clock seconds, and its activity is reduced to STILL
 * or OTHER before it is handed over. Helpers also fetch a location for a CachedActivityEntry,
 * first from the last known fix and otherwise from an active update through SlowLocationUpdate,
 * and store the entry with its coordinates in the cache database.
 */
package co.ixletro.joyapp.suggestions.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedActivityEntry;
import co.ixletro.joyapp.suggestions.caching.model.CachedActivityEntryDao;
import co.ixletro.utils.StringUtils;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Receives Activity change events
 */
public class ActivityChangeReceiver extends BroadcastReceiver {
    /**
     * Must match the action of the delivered intent; onReceive ignores any other action.
     */
    public static final String ACTION_ACTIVITY_CHANGED = "co.ixletro.joyapp.ACTION_ACTIVITY_CHANGED";
    private static final String TAG = ActivityChangeReceiver.class.getSimpleName();
    CachedActivityEntryDao activityDao;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action return before any database or processing work.
        if (!StringUtils.safeCompareStrings(ACTION_ACTIVITY_CHANGED, intent.getAction())) {
            return;
        }

        activityDao = CacheFactory.createDatabase(context).cachedActivityEntryDao();

        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);

            // Processing runs off the main thread, which onReceive runs on; only the logging
            // callbacks are posted back to the main thread, and onReceive returns right after
            // subscribing.
            Observable.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return processResult(result);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(outcome -> Log.d(TAG, "Processing outcome: " + outcome),
                       error -> Log.e(TAG, "Processing failure: ", error));
        }
    }

    /**
     * Returns true once all events have been handed over; an exception from the processor instead
     * reaches the error logger in onReceive.
     */
    private Boolean processResult(ActivityTransitionResult result) {

        MovementChangeProcessor processor = new MovementChangeProcessor(JoyApplication.getInstance().getApplicationComponent());

        for (ActivityTransitionEvent event : result.getTransitionEvents()) {
            // Event times are in elapsed-realtime nanoseconds, so the event's age is subtracted
            // from the current wall clock. Example: an event 3,000,000,000 ns older than now gives
            // now minus 3000 ms, and integer division then yields seconds.
            long eventDateTime = System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() - event.getElapsedRealTimeNanos())/1000000;
            long eventTimeSeconds = eventDateTime / 1000;
            Log.d(TAG, "Activity type = " + toActivityString(event.getActivityType()) + " transition type = "
                    + toTransitionType(event.getTransitionType()));

            // Only STILL keeps its own type; walking, running, vehicle and every other activity
            // are reported as OTHER. The boolean is true for an ENTER transition and false for any
            // other.
            if (event.getActivityType() == DetectedActivity.STILL) {
                processor.processActivityEvent(MovementChangeProcessor.ActivityEventType.STILL, event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER, eventTimeSeconds);
            } else {
                processor.processActivityEvent(MovementChangeProcessor.ActivityEventType.OTHER, event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER, eventTimeSeconds);
            }
        }
        return true;
    }

    // Queries the locational data for activity start
    private boolean determineActivityStartLocation(CachedActivityEntry entry) {
        FusedLocationProviderClient mFusedLocationClient;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(JoyApplication.getInstance().getApplicationContext());
        boolean result = false;
        try {
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // A null last location means there is no cached fix, so an active
                            // request is made: balanced power, an update every 10 s and none
                            // faster than every 1 s. Results go to SlowLocationUpdate on the
                            // looper of the thread running this listener.
                            if (location == null) {
                                Log.w(TAG, "Failed to read cached location, requesting active update");
                                LocationRequest request = LocationRequest.create();

                                request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                                request.setFastestInterval(1 * 1000);
                                request.setInterval(10 * 1000);

                                mFusedLocationClient.requestLocationUpdates(request, new SlowLocationUpdate(entry), Looper.myLooper());
                            } else {
                                processActivityStartLocation(location, entry);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.e(TAG, "Failed to determine activity start cached location: ", e);
                        }
                    });
            result = true;
        } catch (SecurityException ex) {

        }
        return result;
    }

    /**
     * A null location is ignored. Otherwise the coordinates are written into the entry on the
     * calling thread and the entry is inserted on an I/O thread. A database failure is caught and
     * yields false, which the empty subscribe() ignores.
     */
    static void processActivityStartLocation(Location location, final CachedActivityEntry entry) {
        if (location == null) {
            return;
        }

        entry.setLatitude(location.getLatitude());
        entry.setLongitude(location.getLongitude());

        Observable<Boolean> persister = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    CachedActivityEntryDao dao = CacheFactory.createDatabase(JoyApplication.getInstance().getApplicationContext()).cachedActivityEntryDao();
                    dao.insertActivityEntry(entry);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }
        });

        persister.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Used for logging only; activity types not listed map to UNKNOWN.
     */
    private static String toActivityString(int activity) {
        switch (activity) {
            case DetectedActivity.STILL:
                return "STILL";
            case DetectedActivity.WALKING:
                return "WALKING";
            case DetectedActivity.RUNNING:
                return "RUNNING";
            case DetectedActivity.IN_VEHICLE:
                return "IN_VEHICLE";
            case DetectedActivity.ON_BICYCLE:
                return "ON_BICYCLE";
            case DetectedActivity.ON_FOOT:
                return "ON_FOOT";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Used for logging only; values other than ENTER and EXIT map to UNKNOWN.
     */
    private static String toTransitionType(int transitionType) {
        switch (transitionType) {
            case ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                return "ENTER";
            case ActivityTransition.ACTIVITY_TRANSITION_EXIT:
                return "EXIT";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Location callback tied to one activity entry; every delivered result writes the entry again
     * with the newest location from that batch.
     */
    static class SlowLocationUpdate extends LocationCallback {

        CachedActivityEntry mActivityEntry;

        SlowLocationUpdate(CachedActivityEntry entry) {
            mActivityEntry = entry;
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            processActivityStartLocation(locationResult.getLastLocation(), mActivityEntry);
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);

        }
    }
}
