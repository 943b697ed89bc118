package co.ixletro.viewmodels

import android.text.Spannable

import co.ixletro.model.Media

/**
 * Video variant of [BaseMediaModel].
 *
 */
data class VideoMediaModel(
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
    MediaType.Video,
    age,
    likedByMe,
    viewsAndLikesInfo,
    comments,
    viewAllCommentsInfo,
    showAllComments, meanColor
)
