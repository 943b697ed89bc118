/*
 * Click handler for the success toast's action; calls handleOnCommentButtonClicked on the fragment
 * held by the callback that created it.
 */
package co.ixletro.joyapp.fragments

import android.view.View

internal class VoiceNoteButtonClickListener(
    val callback: VoiceNoteUploadCallback
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        callback.fragment.handleOnCommentButtonClicked()
    }
}
