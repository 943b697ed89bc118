package co.ixletro.joyapp.fragments.viewmodels.mediamodel

/**
 * Same no-op error callback as ListenMediumErrorHandler, kept as a separate object.
 */
private object ListenMediumErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are ignored
    }
}
