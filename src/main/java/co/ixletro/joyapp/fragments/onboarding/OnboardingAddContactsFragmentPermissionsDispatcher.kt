/*
 * Checks and requests READ_CONTACTS for OnboardingAddContactsFragment, calling its
 * requestContactsPermissions once the permission is held, either at once or after a granted system
 * prompt.
 */
@file:JvmName("OnboardingAddContactsFragmentPermissionsDispatcher")

package co.ixletro.joyapp.fragments.onboarding

import android.Manifest
import permissions.dispatcher.PermissionUtils

fun OnboardingAddContactsFragment.requestContactsPermissionsWithPermissionCheck() {
    PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTCONTACTSPERMISSIONS).let {
        when {
            it -> requestContactsPermissions()
            else -> requestPermissions(PERMISSION_REQUESTCONTACTSPERMISSIONS, REQUEST_REQUESTCONTACTSPERMISSIONS)
        }
    }
}

/**
 * Results for other request codes are ignored; for this file's code it proceeds only when every
 * entry in grantResults is a grant.
 */
fun OnboardingAddContactsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
    REQUEST_REQUESTCONTACTSPERMISSIONS -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestContactsPermissions()
        }
    }
    else -> {
    }
    }
}

private val PERMISSION_REQUESTCONTACTSPERMISSIONS = arrayOf(Manifest.permission.READ_CONTACTS)
/**
 * Used by both the request and the result check, so both refer to the same prompt.
 */
private const val REQUEST_REQUESTCONTACTSPERMISSIONS = 13
