/*
 * Callbacks receiving a media id, list position and comment model for play and stop presses.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import co.ixletro.viewmodels.CommentModel

interface OnCommentListener {
    fun onPlayPressed(mediaId: String, position: Int, model: CommentModel)
    fun onStopPressed(mediaId: String, position: Int, model: CommentModel)
}
