package co.ixletro.joyapp.fragments.epoxy.models

/**
 * Sends callbacks to the model as its visibility changes.
 */
interface VisibilityCallback<T> {
    /**
     * Called with the tracked view and its new visibility state code.
     */
    fun onVisibilityStateChanged(modelView: T, visibilityState: Int)
}
