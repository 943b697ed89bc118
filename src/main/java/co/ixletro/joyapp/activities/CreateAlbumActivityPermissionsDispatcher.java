/*
 * Runs fetchMediaStoreFolders on a CreateAlbumActivity only once both the storage read and write
 * permissions are held, and requests them first when any is missing.
 */
package co.ixletro.joyapp.activities;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CreateAlbumActivityPermissionsDispatcher {
    /**
     * Request code that ties the system's permission result back to this check in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_FETCHMEDIASTOREFOLDERS = 5;

    private static final String[] PERMISSION_FETCHMEDIASTOREFOLDERS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private CreateAlbumActivityPermissionsDispatcher() {}

    static void fetchMediaStoreFoldersWithPermissionCheck(CreateAlbumActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FETCHMEDIASTOREFOLDERS)) {
            target.fetchMediaStoreFolders();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_FETCHMEDIASTOREFOLDERS, REQUEST_FETCHMEDIASTOREFOLDERS);
        }
    }

    static void onRequestPermissionsResult(CreateAlbumActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_FETCHMEDIASTOREFOLDERS:
            // Proceeds only when every requested permission was granted; a denial does nothing,
            // and other request codes are ignored.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.fetchMediaStoreFolders();
            }
            break;
            default:
            break;
        }
    }
}
