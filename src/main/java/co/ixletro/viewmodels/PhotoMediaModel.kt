/*
 * Photo variant of the base media model: it passes all its fields up to BaseMediaModel with the
 * media type fixed to Photo.
 */
package co.ixletro.viewmodels

import android.text.Spannable
import co.ixletro.model.Media

data class PhotoMediaModel constructor(
    override val media: Media,
    override val thumbnailUri: String,
    override val thumbnailAspectRatio: Float,
    override val age: String,
    override val likedByMe: Boolean,
    override val viewsAndLikesInfo: Spannable,
    override val comments: List<CommentModel>,
    override val viewAllCommentsInfo: Spannable,
    override val showAllComments: Boolean,
    override val meanColor: Int
) : BaseMediaModel(
    media,
    thumbnailUri,
    thumbnailAspectRatio,
    MediaType.Photo,
    age,
    likedByMe,
    viewsAndLikesInfo,
    comments,
    viewAllCommentsInfo,
    showAllComments,
    meanColor
) {
    // Equality and hashing are defined by the base model
    override fun equals(other: Any?): Boolean {
        // Overriding here replaces the data class's generated property-by-property equality with
        // the base class version; hashCode delegates the same way so that equal objects hash
        // alike.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
