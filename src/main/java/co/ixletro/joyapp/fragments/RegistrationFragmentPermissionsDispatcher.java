/*
 * Runs the registration fragment's contact step only when the contacts and accounts permissions
 * are held. If they are missing it asks for them, and the step resumes through
 * onRequestPermissionsResult.
 */
package co.ixletro.joyapp.fragments;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class RegistrationFragmentPermissionsDispatcher {

  private static final int REQUEST_RUNCONTACTPERMISSIONS = 16;

  private static final String[] PERMISSION_RUNCONTACTPERMISSIONS = new String[] {
    "android.permission.READ_CONTACTS", "android.permission.GET_ACCOUNTS"
  };

  private RegistrationFragmentPermissionsDispatcher() {
  }

  /**
   * Calls runContactPermissions at once when both permissions are held. Otherwise it only sends
   * the request with code 16 and returns.
   */
  static void runContactPermissionsWithPermissionCheck(RegistrationFragment target) {
    FragmentActivity targetActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_RUNCONTACTPERMISSIONS)) {
      target.runContactPermissions();
    } else {
      target.requestPermissions(PERMISSION_RUNCONTACTPERMISSIONS, REQUEST_RUNCONTACTPERMISSIONS);
    }
  }

  /**
   * Must receive the fragment's permission results. runContactPermissions runs only for code 16
   * when every permission is granted, so a denial does nothing.
   */
  static void onRequestPermissionsResult(RegistrationFragment target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RUNCONTACTPERMISSIONS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.runContactPermissions();
        }
        break;
      default:
        break;
    }
  }
}
