/*
 * Turns the result of the OTA update check callable into an UpdateInfo for the continuation of
 * that call's task, and returns null instead of throwing when the call failed.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.UpdateInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

/**
 * Continuation to handle the OTA update check call response
 *
 */
internal object CheckOtaUpdateContinuation : Continuation<HttpsCallableResult, UpdateInfo?> {
    override fun then(task: Task<HttpsCallableResult>): UpdateInfo? {
        return if (task.isSuccessful) {
            // The callable must answer with a map holding all six keys read below, each with the
            // cast type; a missing key or another type makes the cast throw.
            val data = task.result?.data as HashMap<String, Any>
            UpdateInfo().apply {
                checksum = data["checksum"] as String
                downloadUrl = data["downloadUrl"] as String
                forcedUpdate = data["forcedUpdate"] as Boolean
                isNewerThanInstalled = data["isNewerThanInstalled"] as Boolean
                updateType = data["updateType"] as String
                version = data["version"] as String
            }
        } else {
            null
        }
    }
}
