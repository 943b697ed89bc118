/*
 * Carries sync progress: files to sync in total and files completed.
 */
package co.ixletro.kiosk

data class FileSyncProgressEvent(val totalFilesToSync: Int, val completedFile: Int)
