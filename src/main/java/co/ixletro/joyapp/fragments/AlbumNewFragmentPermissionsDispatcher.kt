/*
 * Runs AlbumNewFragment's startRecording only once audio-recording and storage-write permissions
 * are both held, and asks for them under request code 3 when either is missing. The fragment must
 * forward its permission results to the handler here.
 */
@file:JvmName("AlbumNewFragmentPermissionsDispatcher")

package co.ixletro.joyapp.fragments

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTRECORDING = 3

private val PERMISSION_STARTRECORDING =
    arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun AlbumNewFragment.startRecordingWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTRECORDING)) {
        startRecording()
    } else {
        requestPermissions(PERMISSION_STARTRECORDING, REQUEST_STARTRECORDING)
    }
}


fun AlbumNewFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTRECORDING -> {
            // If either permission is denied, recording is not started and nothing else follows.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startRecording()
            }
        }
    }
}
