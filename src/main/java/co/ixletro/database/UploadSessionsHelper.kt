/*
 * Creates upload sessions and decides whether a stored one is still usable. generateUploadSession
 * fills a new MediaUploadSession with a random UUID, the group, an optional album and the type,
 * then hands it to the upload manager for recording. isUploadSessionValid accepts a session whose
 * last timestamp falls within five minutes. Past that window it asks the repository for the server
 * status and blocks until the answer arrives. Tasks.await throws when called on the main thread,
 * and the catch turns that into false.
 */
package co.ixletro.database

import android.util.Log
import co.ixletro.database.managers.IUploadManager
import co.ixletro.model.MediaUploadSession
import co.ixletro.repository.Repository
import co.ixletro.repository.api.JoyApi
import co.ixletro.repository.dto.SessionStatus
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class UploadSessionsHelper {

    companion object {

        //region Constants
        const val TAG = "Upload"
        /**
         * 5 * 60 * 1000 = 300000 ms, which is five minutes.
         */
        private const val SESSION_TIME_VALIDITY_MILLIS: Int = 5 * 60 * 1000
        //endregion

        fun generateUploadSession(uploadMgr: IUploadManager, ofType: JoyApi.UploadSessionType, forGroup: String, forAlbum: String?): MediaUploadSession {
            val us = MediaUploadSession()
            us.uploadSessionId = UUID.randomUUID().toString()
            us.albumId = forAlbum
            us.groupId = forGroup
            us.type = ofType


            // Records the upload in the database
            uploadMgr.createUploadSession(us)

            return us
        }

        //region Utils
        fun isUploadSessionValid(us: MediaUploadSession, repository: Repository): Boolean {

            val createdAtTS = us.createdAt
            // A session with no creation time is never considered valid.
            if (createdAtTS == 0L) return false
            // The reference time is updatedAt when it is set and createdAt otherwise. Example: an
            // update 200000 ms ago is under 300000, so the method returns true with no network
            // call.
            var updatedAtTS = us.updatedAt

            if (updatedAtTS == 0L) {
                // Checks diff between currentTime and creation timestamp
                if (System.currentTimeMillis() - createdAtTS > SESSION_TIME_VALIDITY_MILLIS) {
                    try {
                        Log.d(TAG, "Calling getUploadSession()")
                        // Started, in-progress and waiting-processing sessions stay usable;
                        // finished, incomplete and error ones do not. A null result or any failure
                        // while waiting ends in the catch and yields false.
                        val ret = Tasks.await(repository.getUploadSessionStatus(us.uploadSessionId))!!.sessionStatus
                        when (ret) {
                            SessionStatus.started, SessionStatus.in_progress, SessionStatus.waiting_processing -> return true
                            SessionStatus.finished, SessionStatus.incomplete, SessionStatus.error -> return false
                        }
                    } catch (e: Exception) {
                        return false
                    }
                }
            } else {
                // Checks diff between currentTime and updateTimestamp
                if (System.currentTimeMillis() - updatedAtTS > SESSION_TIME_VALIDITY_MILLIS) {
                    try {
                        Log.d(TAG, "Calling getUploadSession()")
                        val ret = Tasks.await(repository.getUploadSessionStatus(us.uploadSessionId))!!.sessionStatus
                        when (ret) {
                            SessionStatus.started, SessionStatus.in_progress, SessionStatus.waiting_processing -> return true
                            SessionStatus.finished, SessionStatus.incomplete, SessionStatus.error -> return false
                        }
                    } catch (e: Exception) {
                        return false
                    }
                }
            }
            // This is reached when the reference timestamp is still inside the five-minute window.
            return true
        }
        //endregion
    }
}
