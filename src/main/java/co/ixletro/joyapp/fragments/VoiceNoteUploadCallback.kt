package co.ixletro.joyapp.fragments

import co.ixletro.joyapp.R
import co.ixletro.joyapp.utils.ToastUtils

import kotlin.jvm.functions.Function2

/**
 * Only the success flag chooses the toast; the error argument is not used.
 */
internal class VoiceNoteUploadCallback(val fragment: MediaDetailFragment) : Function2<Boolean, Throwable?, kotlin.Unit> {
    override fun invoke(isSuccessfulUpload: Boolean, error: Throwable?): kotlin.Unit {
        if (isSuccessfulUpload) {
            val commentItem =
                fragment.resources.getString(R.string.voicenote_upload_success)
            // Clicking the success toast calls the fragment's comment button handler.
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
