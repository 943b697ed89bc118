/*
 * Turns Firestore comment records and their authors into CommentModel instances ready for display.
 * The text and voice-note paths build the same styled block and share avatar resolution, age
 * formatting and the deletion-rights check. Callers supply the logged-in user and the group and
 * album owner ids that decide deletability. The held context supplies the text colours and
 * typefaces.
 */
package co.ixletro.viewmodels

import android.content.Context
import android.graphics.Typeface

import co.ixletro.model.mappers.v3.firestore.UserMapper
import co.ixletro.repository.dto.CommentFirestore
import co.ixletro.repository.dto.UserFirestore
import co.ixletro.repository.dto.getDisplayableName
import co.ixletro.utils.Converters
import co.ixletro.utils.DateUtils
import co.ixletro.utils.FontHelper
import co.ixletro.views.CustomTypefaceSpan

import com.google.firebase.Timestamp

import lt.neworld.spanner.SpanBuilder
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans

class CommentModelRenderer(val context: Context) {
    fun renderTextComment(
        comment: CommentFirestore,
        parentMediaId: String,
        author: UserFirestore?,
        loggedInUserId: String,
        groupOwnerId: String,
        albumOwnerId: String?
    ): CommentModel {
        val authorAvatarUri = buildAuthorAvatarUri(author)
        // Layout is the author name in bold, a space, the comment body, a line break, then the age
        // in the lighter colour; a missing author leaves the name empty.
        val commentSpannable = Spanner()
            .append(
                author?.getDisplayableName() ?: "",
                Spans.custom(GingerFontSpan(BaseMediaListViewModel.getRegularTextColor(context), Typeface.BOLD))
            )
            .append(" ")
            .append(
                comment.content,
                Spans.custom(GingerFontSpan(BaseMediaListViewModel.getRegularTextColor(context), 0))
            )
            .append(System.getProperty("line.separator"))
            .append(
                computeAgeString(comment),
                Spans.custom(GingerFontSpan(BaseMediaListViewModel.getLightTextColor(context), 0))
            )
        // Example: user u1 viewing a comment by u2 in a group owned by u1 gets true; a null author
        // or a null album owner never matches.
        val isDeletable = hasAdminRightsOnObject(
            loggedInUserId,
            author?.id,
            groupOwnerId,
            albumOwnerId
        )
        // age stays empty because the age string is already embedded in content.
        return CommentModel(
            id = comment.id,
            authorAvatarUri = authorAvatarUri,
            content = commentSpannable,
            age = "",
            isVoiceNote = false, playbackUri = null, isDeletable = isDeletable,
            parentMediaId = parentMediaId
        )
    }

    fun renderVoiceNoteComment(
        comment: CommentFirestore,
        parentMediaId: String,
        author: UserFirestore?,
        loggedInUserId: String,
        groupOwnerId: String,
        albumOwnerId: String?
    ): CommentModel {
        val authorAvatarUri = buildAuthorAvatarUri(author)
        // Same layout as a text comment, but a fixed phrase replaces the body because content here
        // holds the audio location, which is passed on as playbackUri.
        val commentSpannable = Spanner()
            .append(
                author?.getDisplayableName() ?: "",
                Spans.custom(GingerFontSpan(BaseMediaListViewModel.getRegularTextColor(context), Typeface.BOLD))
            )
            .append(" ")
            .append(
                "left a voicenote",
                Spans.custom(GingerFontSpan(BaseMediaListViewModel.getRegularTextColor(context), 0))
            )
            .append(System.getProperty("line.separator"))
            .append(
                computeAgeString(comment),
                Spans.custom(GingerFontSpan(BaseMediaListViewModel.getLightTextColor(context), 0))
            )
        val isDeletable = hasAdminRightsOnObject(
            loggedInUserId,
            author?.id,
            groupOwnerId,
            albumOwnerId
        )
        return CommentModel(
            id = comment.id,
            authorAvatarUri = authorAvatarUri,
            content = commentSpannable,
            age = "",
            isVoiceNote = true,
            playbackUri = comment.content,
            isDeletable = isDeletable,
            parentMediaId = parentMediaId
        )
    }

    /**
     * Spanner calls build for each styled segment; the class is inner so it can reach the
     * renderer's context to load the ginger typeface in the given style, where 0 means regular.
     */
    inner class GingerFontSpan(val textColor: Int, val textStyle: Int) : SpanBuilder {
        override fun build(): Any {
            val typefaceSpecifically = FontHelper.selectTypeface(context, "ginger", textStyle)
            return CustomTypefaceSpan("", typefaceSpecifically, textColor)
        }
    }

    /**
     * True when the logged-in user wrote the object or owns its group or album.
     */
    private fun hasAdminRightsOnObject(
        loggedInUserId: String,
        createdBy: String?,
        groupOwnerId: String,
        albumOwnerId: String?
    ): Boolean {
        return loggedInUserId == createdBy
                || loggedInUserId == groupOwnerId
                || loggedInUserId == albumOwnerId
    }

    /**
     * Yields the author's photo URL when set, an empty string when there is no author, and
     * otherwise the mapped user object, which is why the return type is Any.
     */
    fun buildAuthorAvatarUri(author: UserFirestore?): Any {
        return if (author?.photoUrl != null) {
            author.photoUrl!!
        } else {
            if (author == null) {
                ""
            } else {
                UserMapper.INSTANCE.map(author)
            }
        }
    }

    /**
     * A missing createdAt is treated as the current time. Thresholds are in seconds with integer
     * division: 45 gives "just now", 3700 gives 1h and 90000 gives 1d.
     */
    private fun computeAgeString(comment: CommentFirestore): String {
        val createTime = comment?.createdAt ?: Timestamp.now()
        val now = DateUtils.getAgeInSeconds(Converters.timestampToZonedDateTime(createTime))

        if (now < 60) {
            return "just now"
        } else if (now < 60 * 60) {
            val minutes = now / 60
            return String.format("%dm", minutes)
        } else if (now < 60 * 60 * 24) {
            val hours = now / (60 * 60)
            return String.format("%dh", hours)
        } else {
            val days = now / (60 * 60 * 24)
            return String.format("%dd", days)
        }
    }
}
