/*
 * Open base for per-media display models, bundling the media item with its prepared thumbnail,
 * views-and-likes text, comment models and mean colour for subclasses to extend.
 */
package co.ixletro.viewmodels

import android.text.Spannable

import co.ixletro.model.Media

open class BaseMediaModel(
    open val media: Media,
    open val thumbnailUri: String,
    open val thumbnailAspectRatio: Float,
    open val type: MediaType,
    open val age: String,
    open val likedByMe: Boolean,
    open val viewsAndLikesInfo: Spannable,
    open val comments: List<CommentModel>,
    open val viewAllCommentsInfo: Spannable,
    open val showAllComments: Boolean,
    open val meanColor: Int
) {
    /**
     * Equality and hashing fall back to Any identity, so two instances with identical fields still
     * compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
