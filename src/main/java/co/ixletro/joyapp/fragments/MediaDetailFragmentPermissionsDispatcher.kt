/*
 * Gates three MediaDetailFragment actions behind runtime permission checks: choosing a folder,
 * starting a recording and sharing media. Each WithPermissionCheck extension runs its action at
 * once when every permission in its array is already held. Otherwise it asks for them with its own
 * request code. onRequestPermissionsResult maps that code back to the action and runs it only if
 * the grants pass, so the deferred path completes only when the fragment hands its results to this
 * function.
 */
package co.ixletro.joyapp.fragments

import permissions.dispatcher.PermissionUtils

/**
 * Request codes 10, 11 and 12 must stay distinct, because onRequestPermissionsResult picks the
 * action to run by code alone.
 */
private const val REQUEST_CHOOSEFOLDER: Int = 10

private val PERMISSION_CHOOSEFOLDER = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun MediaDetailFragment.chooseFolderWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEFOLDER)) {
        this.chooseFolder()
    } else {
        // The action does not run here; it runs later from onRequestPermissionsResult, and only if
        // the user grants the permissions.
        requestPermissions(PERMISSION_CHOOSEFOLDER, REQUEST_CHOOSEFOLDER)
    }
}

private const val REQUEST_STARTRECORDING: Int = 11

private val PERMISSION_STARTRECORDING = arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")

fun MediaDetailFragment.startRecordingWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTRECORDING)) {
        this.startRecording()
    } else {
        requestPermissions(PERMISSION_STARTRECORDING, REQUEST_STARTRECORDING)
    }
}

private const val REQUEST_STARTSHAREMEDIA: Int = 12

private val PERMISSION_STARTSHAREMEDIA = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun MediaDetailFragment.startShareMediaWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTSHAREMEDIA)) {
        this.startShareMedia()
    } else {
        requestPermissions(PERMISSION_STARTSHAREMEDIA, REQUEST_STARTSHAREMEDIA)
    }
}

fun MediaDetailFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // A code other than the three below falls through and nothing happens.
    when (requestCode) {
        REQUEST_CHOOSEFOLDER -> {
            // verifyPermissions passes only when every entry is granted, so denying either
            // permission of the pair leaves the action unrun, with no callback.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.chooseFolder()
            }
        }
        REQUEST_STARTRECORDING -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.startRecording()
            }
        }
        REQUEST_STARTSHAREMEDIA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.startShareMedia()
            }
        }
    }
}
