/*
 * Checks whether Google Play Services can be used on the device. When it can't, it shows the
 * library's resolution dialog if the user can fix the problem, or logs a message otherwise, and
 * returns false either way.
 */
package co.ixletro.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Utility methods to work with Google Play Services.
 */
public class PlayServicesUtils {

    private static final String TAG = "PlayServicesUtils";

    private PlayServicesUtils() {}

    public static boolean checkPlayServices(Activity activity, int rqPlayService) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                // rqPlayService is the request code that comes back to the activity with the
                // dialog's result.
                googleAPI.getErrorDialog(activity, result, rqPlayService).show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }
}
