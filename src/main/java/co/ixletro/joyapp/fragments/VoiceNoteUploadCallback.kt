/*
 * Reports a voice note upload outcome to the user. Success shows a toast whose action leads to
 * handleOnCommentButtonClicked; failure shows an error toast, and the Throwable is not shown.
 */
package co.ixletro.joyapp.fragments

import co.ixletro.joyapp.R
import co.ixletro.joyapp.utils.ToastUtils


internal class VoiceNoteUploadCallback(val fragment: MediaDetailFragment) : (Boolean, Throwable?) -> Unit {
    override fun invoke(isSuccessfulUpload: Boolean, error: Throwable?): kotlin.Unit {
        if (isSuccessfulUpload) {
            // fragment.resources throws IllegalStateException if the fragment is no longer
            // attached when the upload finishes.
            val commentItem =
                fragment.resources.getString(R.string.voicenote_upload_success)
            ToastUtils.showSuccessToast(
                fragment.activity,
                commentItem,
                VoiceNoteButtonClickListener(this)
            )
        } else {
            ToastUtils.showErrorToast(
                fragment.activity,
                fragment.resources.getString(R.string.voicenote_upload_failed)
            )
        }
    }
}
