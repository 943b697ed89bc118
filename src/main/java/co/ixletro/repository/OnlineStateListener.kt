/*
 * A Runnable whose only effect is one debug log line under Repository.TAG per run.
 */
package co.ixletro.repository

import android.util.Log

internal object OnlineStateListener : Runnable {
    override fun run() {
        Log.d(Repository.TAG, "SnapshotsInSyncListener")
    }
}
