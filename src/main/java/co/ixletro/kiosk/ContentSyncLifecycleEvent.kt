package co.ixletro.kiosk

/**
 * Content sync lifecycle event whose single flag, beginSync, marks a sync beginning.
 */
data class ContentSyncLifecycleEvent(val beginSync: Boolean)
