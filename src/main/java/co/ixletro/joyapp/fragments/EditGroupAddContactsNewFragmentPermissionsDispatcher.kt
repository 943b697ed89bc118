/*
 * Checks READ_CONTACTS for EditGroupAddContactsNewFragment and calls its
 * requestContactsPermissions either at once when the permission is held or later from the
 * permission result.
 */
@file:JvmName("EditGroupAddContactsNewFragmentPermissionsDispatcher")

package co.ixletro.joyapp.fragments

import permissions.dispatcher.PermissionUtils

/**
 * The result handler only acts on this code.
 */
private const val REQUEST_REQUESTCONTACTSPERMISSIONS = 7

private val PERMISSION_REQUESTCONTACTSPERMISSIONS = arrayOf("android.permission.READ_CONTACTS")

fun EditGroupAddContactsNewFragment.requestContactsPermissionsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_REQUESTCONTACTSPERMISSIONS)) {
        requestContactsPermissions()
    } else {
        requestPermissions(PERMISSION_REQUESTCONTACTSPERMISSIONS, REQUEST_REQUESTCONTACTSPERMISSIONS)
    }
}

fun EditGroupAddContactsNewFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTCONTACTSPERMISSIONS -> {
            // Only a full grant calls back; a denial is left to the fragment's own handling.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestContactsPermissions()
            }
        }
    }
}
