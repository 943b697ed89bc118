/*
 * After a permission check, ensureListenersRegistered asks Google Play services for STILL enter
 * and exit transitions and for periodic location updates, each delivered by broadcast. Both
 * requests are asynchronous and failures are only logged with no retry, so calling the method
 * again is how registration is repeated.
 */
package co.ixletro.joyapp.suggestions.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.utils.GPSLocation;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Feeds the home detection: registers for the user's STILL transitions (ActivityChangeReceiver)
 * and for low-power location updates (FusedLocationReceiver), which MovementChangeProcessor turns
 * into activity entries. Registering again replaces the earlier registrations.
 */
public class HomeDetectionService {

    private static final String TAG = HomeDetectionService.class.getSimpleName();
    /**
     * 15 * 60 * 1000 = 900000 ms; the fused provider may deliver more or less often.
     */
    private static final long LOCATION_UPDATE_INTERVAL_MS = 15 * 60 * 1000;

    /**
     * Set by component.inject in the constructor, which must therefore run before any use.
     */
    @Inject
    Context mContext;

    public HomeDetectionService(ApplicationComponent component) {
        component.inject(this);
    }

    public void ensureListenersRegistered() {
        // Without permission it returns before any request, leaving earlier registrations as they
        // were.
        if (!GPSLocation.hasLocationPermissionsGranted(mContext)) {
            Log.w(TAG, "Location permissions missing, home detection listeners not registered");
            return;
        }

        // Both ENTER and EXIT are requested so the receiver sees when a still period starts and
        // when it ends.
        List<ActivityTransition> transitions = new ArrayList<>();
        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());
        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());
        Intent activityIntent = new Intent(mContext, ActivityChangeReceiver.class);
        activityIntent.setAction(ActivityChangeReceiver.ACTION_ACTIVITY_CHANGED);
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent each call, which is
        // why a new request replaces the old one.
        PendingIntent activityPendingIntent = PendingIntent.getBroadcast(mContext, 0, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        ActivityRecognition.getClient(mContext)
                .requestActivityTransitionUpdates(new ActivityTransitionRequest(transitions), activityPendingIntent)
                .addOnFailureListener(e -> Log.e(TAG, "Activity transitions registration failed", e));

        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        request.setInterval(LOCATION_UPDATE_INTERVAL_MS);
        // requestLocationUpdates throws SecurityException when the permission is gone at call
        // time, for instance revoked after the check above; the catch keeps it from reaching the
        // caller.
        try {
            LocationServices.getFusedLocationProviderClient(mContext)
                    .requestLocationUpdates(request, FusedLocationReceiver.buildLocationUpdateIntent(mContext))
                    .addOnFailureListener(e -> Log.e(TAG, "Location updates registration failed", e));
        } catch (SecurityException e) {
            Log.e(TAG, "Location updates not allowed", e);
        }
    }
}
