/*
 * Runs each of the fragment's two avatar actions only after the needed runtime permission is held.
 * If the permission is present, the action runs at once. Otherwise a request goes out with its own
 * request code, and the fragment forwards the answer to onRequestPermissionsResult, which calls
 * the action when it is granted.
 */
package co.ixletro.joyapp.fragments;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class ProfileFragmentPermissionsDispatcher {

    /**
     * Distinct codes tell the two permission answers apart in onRequestPermissionsResult.
     */
    private static final int REQUEST_CHOOSEFROMGALLERY = 14;

    private static final int REQUEST_TAKEPHOTO = 15;

    private static final String[] PERMISSION_CHOOSEFROMGALLERY = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{Manifest.permission.CAMERA};

    private ProfileFragmentPermissionsDispatcher() {
    }

    /**
     * Gallery picking needs READ_EXTERNAL_STORAGE, and photo taking needs CAMERA.
     */
    static void chooseFromGalleryWithPermissionCheck(@NonNull ProfileFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_CHOOSEFROMGALLERY)) {
            target.chooseFromGallery();
        } else {
            target.requestPermissions(PERMISSION_CHOOSEFROMGALLERY, REQUEST_CHOOSEFROMGALLERY);
        }
    }

    static void takePhotoWithPermissionCheck(@NonNull ProfileFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    /**
     * Runs the action only if verifyPermissions finds every result granted. A denial or an unknown
     * code does nothing.
     */
    static void onRequestPermissionsResult(@NonNull ProfileFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHOOSEFROMGALLERY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.chooseFromGallery();
                }
                break;
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                }
                break;
            default:
                break;
        }
    }
}
