/*
 * Static checks of runtime permissions: contacts and photos go through
 * ContextCompat.checkSelfPermission, and location is handed to
 * GPSLocation.hasLocationPermissionsGranted.
 */
package co.ixletro.joyapp.suggestions.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the runtime permissions the suggestions need are granted.
 */
public class PermissionsUtils {

    private PermissionsUtils() {
    }

    public static boolean hasContactsPermissions(Context context) {
        return isGranted(context, Manifest.permission.READ_CONTACTS);
    }

    public static boolean hasPhotosPermissions(Context context) {
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasLocationPermissions(Context context) {
        return GPSLocation.hasLocationPermissionsGranted(context);
    }

    /**
     * Only PERMISSION_GRANTED counts, so a denied result gives false; the check asks the system
     * and never prompts the user.
     */
    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
