package co.ixletro.joyapp.suggestions.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import co.ixletro.joyapp.suggestions.exceptions.LocationPermissionsNotGranted;
import co.ixletro.joyapp.suggestions.utils.GPSLocation;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

/**
 *  This class is responsible for geofencing around the user's home location.
 */
public class HomeGeofencingService {
    private static final String TAG = HomeGeofencingService.class.getSimpleName();

    GeofencingClient mGeofencingClient;
    PendingIntent mGeofencePendingIntent;
    Context mContext;

    public HomeGeofencingService(final Context context) {
        // Holds the application context so that this object does not keep an Activity or Service
        // alive.
        mContext = context.getApplicationContext();

        // The permission check uses the passed context. Construction fails rather than returning
        // an object that cannot register geofences.
        if (!GPSLocation.hasLocationPermissionsGranted(context)) {
            throw new LocationPermissionsNotGranted();
        }
    }

    public void setHomeLocation(final Location homeLocation, final float radius) {
        // The client is created on first use and reused afterwards.
        if (mGeofencingClient == null) {
            mGeofencingClient = LocationServices.getGeofencingClient(mContext);
        }


    }

    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent;
        }

        Intent intent = new Intent(mContext, HomeDetectedReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on repeated
        // calls, with its extras replaced.
        mGeofencePendingIntent = PendingIntent.getBroadcast(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        return mGeofencePendingIntent;
    }


}
