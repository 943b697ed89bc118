/*
 * Checks RECORD_AUDIO and WRITE_EXTERNAL_STORAGE for FeedGroupFragment and calls startRecording
 * either at once when both are held or later from a permission result.
 */
@file:JvmName("FeedGroupFragmentPermissionsDispatcher")

package co.ixletro.joyapp.fragments

import permissions.dispatcher.PermissionUtils

/**
 * Only results carrying this code are handled below.
 */
private const val REQUEST_STARTRECORDING = 8

private val PERMISSION_STARTRECORDING = arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")

fun FeedGroupFragment.startRecordingWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_STARTRECORDING)) {
        startRecording()
    } else {
        requestPermissions(PERMISSION_STARTRECORDING, REQUEST_STARTRECORDING)
    }
}

fun FeedGroupFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTRECORDING -> {
            // Every requested permission must be granted; a partial grant does not start
            // recording.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startRecording()
            }
        }
    }
}
