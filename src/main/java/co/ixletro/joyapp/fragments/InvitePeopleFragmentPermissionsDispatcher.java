/*
 * Checks the READ_CONTACTS permission for InvitePeopleFragment. When the permission is already
 * held, requestContactsPermissions runs at once; otherwise the system is asked with request code
 * 9, and the result handler calls requestContactsPermissions only if every returned result is
 * granted.
 */
package co.ixletro.joyapp.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class InvitePeopleFragmentPermissionsDispatcher {
  private static final int REQUEST_REQUESTCONTACTSPERMISSIONS = 9;

  private static final String[] PERMISSION_REQUESTCONTACTSPERMISSIONS = new String[] {"android.permission.READ_CONTACTS"};

  private InvitePeopleFragmentPermissionsDispatcher() {
  }

  static void requestContactsPermissionsWithPermissionCheck(@NonNull InvitePeopleFragment target) {
    // requireActivity throws if the fragment is not attached to an activity.
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_REQUESTCONTACTSPERMISSIONS)) {
      target.requestContactsPermissions();
    } else {
      target.requestPermissions(PERMISSION_REQUESTCONTACTSPERMISSIONS, REQUEST_REQUESTCONTACTSPERMISSIONS);
    }
  }

  static void onRequestPermissionsResult(@NonNull InvitePeopleFragment target, int requestCode,
      @NonNull int[] grantResults) {
    // Results for any other request code are ignored here.
    switch (requestCode) {
      case REQUEST_REQUESTCONTACTSPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestContactsPermissions();
      }
      break;
      default:
      break;
    }
  }
}
