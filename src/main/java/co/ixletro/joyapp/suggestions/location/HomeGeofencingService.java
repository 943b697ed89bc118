/*
 * Registers one circular geofence around a given home position with the Play services geofencing
 * client. The geofence fires only a dwell transition, after five minutes inside the circle, and
 * delivers it as a broadcast to HomeDetectedReceiver. The constructor refuses to build the service
 * without location permission. setHomeLocation lazily creates the client and reuses one cached
 * PendingIntent for every registration.
 */
package co.ixletro.joyapp.suggestions.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.exceptions.LocationPermissionsNotGranted;
import co.ixletro.joyapp.suggestions.utils.GPSLocation;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

/**
 *  This class is responsible for geofencing around the user's home location.
 */
public class HomeGeofencingService {
    private static final String TAG = HomeGeofencingService.class.getSimpleName();
    private static final String HOME_GEOFENCE_ID = "home";
    /**
     * Time spent inside the home circle before HomeDetectedReceiver gets the DWELL transition.
     */
    private static final int HOME_LOITERING_DELAY_MS = 5 * 60 * 1000;

    /**
     * Created on the first setHomeLocation call and kept for later calls.
     */
    GeofencingClient mGeofencingClient;
    /**
     * Cached by getGeofencePendingIntent, so repeated registrations hand the client the same
     * PendingIntent.
     */
    PendingIntent mGeofencePendingIntent;
    Context mContext;

    /**
     * The application context is stored rather than the caller's context, so the service does not
     * keep an Activity alive. The permission check uses the caller's context and throws after the
     * field is set, so no instance escapes without permission.
     */
    public HomeGeofencingService(final Context context) {
        mContext = context.getApplicationContext();

        if (!GPSLocation.hasLocationPermissionsGranted(context)) {
            throw new LocationPermissionsNotGranted();
        }
    }

    public void setHomeLocation(final Location homeLocation, final float radius) {
        if (mGeofencingClient == null) {
            mGeofencingClient = LocationServices.getGeofencingClient(mContext);
        }

        // One geofence under a fixed id: a new home replaces the earlier one.
        Geofence home = new Geofence.Builder()
                .setRequestId(HOME_GEOFENCE_ID)
                .setCircularRegion(homeLocation.getLatitude(), homeLocation.getLongitude(), radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                .setLoiteringDelay(HOME_LOITERING_DELAY_MS)
                .build();
        // INITIAL_TRIGGER_DWELL makes a device that is already inside the circle at registration
        // get the dwell event once the loitering delay has passed, instead of waiting for a later
        // entry.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .addGeofence(home)
                .build();
        // Registration is asynchronous and its outcome is only logged, so callers learn nothing
        // about a failure.
        mGeofencingClient.addGeofences(request, getGeofencePendingIntent())
                .addOnSuccessListener(result -> Log.d(TAG, "Home geofence registered"))
                .addOnFailureListener(e -> Log.e(TAG, "Home geofence registration failed", e));
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT resolves to the same broadcast slot each time, so a
     * later intent updates the extras of an existing one instead of adding a new one.
     */
    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent;
        }

        Intent intent = new Intent(mContext, HomeDetectedReceiver.class);
        mGeofencePendingIntent = PendingIntent.getBroadcast(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        return mGeofencePendingIntent;
    }


}
