/*
 * Calls EditGroupAddContactsFragment's requestContactsPermissions only when contact-reading
 * permission is held. Otherwise the check-first entry asks for it under request code 6, and the
 * result handler, fed the fragment's permission results, makes the call after a grant.
 */
@file:JvmName("EditGroupAddContactsFragmentPermissionsDispatcher")

package co.ixletro.joyapp.fragments

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_REQUESTCONTACTSPERMISSIONS = 6

private val PERMISSION_REQUESTCONTACTSPERMISSIONS =
    arrayOf(Manifest.permission.READ_CONTACTS)

fun EditGroupAddContactsFragment.requestContactsPermissionsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTCONTACTSPERMISSIONS)) {
        requestContactsPermissions()
    } else {
        requestPermissions(PERMISSION_REQUESTCONTACTSPERMISSIONS, REQUEST_REQUESTCONTACTSPERMISSIONS)
    }
}


fun EditGroupAddContactsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTCONTACTSPERMISSIONS -> {
            // A denial ends here with no call and no retry.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestContactsPermissions()
            }
        }
    }
}
