/*
 * Puts the fragment's gallery and camera actions behind runtime permissions. Each check method
 * runs the action at once when the permission is already held, or otherwise has the fragment
 * request it with a fixed code. onRequestPermissionsResult matches that code and runs the action
 * only when verifyPermissions accepts the grant results; a denial or an unknown code does nothing.
 */
package co.ixletro.joyapp.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class AccountFragmentPermissionsDispatcher {
  /**
   * Codes 0 and 1 must stay distinct so each result goes back to the right action.
   */
  private static final int REQUEST_CHOOSEFROMGALLERY = 0;

  private static final String[] PERMISSION_CHOOSEFROMGALLERY = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private AccountFragmentPermissionsDispatcher() {
  }

  static void chooseFromGalleryWithPermissionCheck(@NonNull AccountFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHOOSEFROMGALLERY)) {
      target.chooseFromGallery();
    } else {
      // The request goes through the fragment, so the answer arrives in
      // AccountFragment.onRequestPermissionsResult, which forwards it here.
      target.requestPermissions(PERMISSION_CHOOSEFROMGALLERY, REQUEST_CHOOSEFROMGALLERY);
    }
  }



  private static final int REQUEST_TAKEPHOTO = 1;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA"};

  static void takePhotoWithPermissionCheck(@NonNull AccountFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(@NonNull AccountFragment target, int requestCode,
      @NonNull int[] grantResults) {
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
