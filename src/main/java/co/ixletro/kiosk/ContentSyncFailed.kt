package co.ixletro.kiosk

/**
 * Holds the counts of albums and media scanned when content sync failed.
 */
data class ContentSyncFailed(val albumsScanned: Int, val mediaScanned: Int)
