/*
 * Reusable (Throwable) -> Unit object whose invoke has an empty body.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

private object ListenAlbumErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are ignored
    }
}
