package co.ixletro.kiosk

/**
 * Sync progress: the total number of files to sync, the completed count, and a completion flag.
 */
data class ContentSyncProgressEvent(val totalFilesToSync: Int, val completedFile: Int, val completed: Boolean)
