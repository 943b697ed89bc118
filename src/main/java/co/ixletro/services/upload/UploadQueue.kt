package co.ixletro.services.upload

import co.ixletro.database.UploadSessionsHelper
import co.ixletro.database.managers.IUploadManager
import co.ixletro.model.MediaUploadSession
import co.ixletro.model.Upload
import co.ixletro.repository.Repository

/**
 * Object representing the upload sessions of a queue separate from other queues.
 * Queues are isolated based on the group and the album chosen for upload
 */
class UploadQueue(
    val groupId: String,
    val albumId: String?,
    val uploadManager: IUploadManager,
    val repository: Repository
) {
    /**
     * This is an in-memory copy of the stored sessions, refreshed only by load(), loadSessions()
     * and deleteUploadSession().
     */
    val sessions = mutableListOf<MediaUploadSession>()

    // Derived from group and album; assignments are ignored
    var key: String
        get() = groupId + albumId
        set(value) {}

    init {
        // The constructor queries the upload manager on the constructing thread.
        load()
    }

    fun load() {
        loadSessions(uploadManager)
    }

    fun loadSessions(uploadManager: IUploadManager) {
        // The list is cleared first so a reload replaces entries instead of duplicating them.
        sessions.clear()

        val sessionsForUploadQueue = uploadManager.getSessionsForUploadQueue(groupId, albumId)
        sessions.addAll(sessionsForUploadQueue)
    }

    fun getOldestUploadFromQueue(): Upload {
        return uploadManager.getOldestUploadForAlbum(groupId, albumId)
    }

    fun hasValidUploadSession(): Boolean {
        // Any valid session in this queue is enough
        if (!sessions.isEmpty()) {
            for (mediaUploadSession in sessions) {
                val valid = UploadSessionsHelper.isUploadSessionValid(
                    mediaUploadSession,
                    repository
                )
                if (valid) {
                    return true
                }
            }
        }
        return false
    }

    fun getOldestUploadSession(): MediaUploadSession? {
        // The oldest session is the one with the lowest rowid; ties keep the earlier one, and an
        // empty list gives null. Rowids 7, 3, 5 give 3.
        return sessions.fold(null) { oldest: MediaUploadSession?, session: MediaUploadSession ->
            if (oldest == null || oldest.rowid > session.rowid) session else oldest
        }
    }

    /**
     * Returns all uploads belonging to the given session
     */
    fun getUploadsForSession(session: MediaUploadSession): List<Upload> {
        return uploadManager.getAllUploadsForSession(session.uploadSessionId)
    }

    fun deleteUploadSession(uploadSessionId: String) {
        // The stored session is deleted before the in-memory copy.
        uploadManager.deleteUploadSession(uploadSessionId)
        // Find the session and remove it
        sessions.removeIf { mediaUploadSession: MediaUploadSession ->
            mediaUploadSession.uploadSessionId == uploadSessionId
        }
    }
}
