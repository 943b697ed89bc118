/*
 * Base view model that turns media and feed records into display text: like lines, comment counts,
 * age labels, thumbnail ratios and comment models. It also sends comment, voice-note and like
 * changes to the repositories. Dependencies are injected when the object is built, and the comment
 * renderer is created after that from the injected context. Poster names come from
 * getUserThroughCache, which blocks and keeps at most ten users in memory before falling back to
 * the local Firestore cache and then the server. Blocking methods are marked WorkerThread, while
 * the write methods return at once and only log failures.
 */
package co.ixletro.viewmodels

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.collection.LruCache
import androidx.lifecycle.ViewModel
import co.ixletro.commons.R
import co.ixletro.di.CommonsComponent
import co.ixletro.model.User
import co.ixletro.repository.Repository
import co.ixletro.repository.UploadRepository
import co.ixletro.repository.dto.FeedEntryFirestore
import co.ixletro.repository.dto.MediaFirestore
import co.ixletro.repository.dto.Type
import co.ixletro.repository.dto.UserFirestore
import co.ixletro.repository.dto.getDisplayableName
import co.ixletro.utils.Converters
import co.ixletro.utils.DateUtils
import co.ixletro.utils.FontHelper
import co.ixletro.utils.RecordingUtils
import co.ixletro.views.CustomTypefaceSpan
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.AtomicDouble
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.util.Executors
import java.util.concurrent.Callable
import javax.inject.Inject
import kotlin.math.ceil
import lt.neworld.spanner.SpanBuilder
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans
import org.greenrobot.eventbus.EventBus

open class BaseMediaListViewModel(private val commonsComponent: CommonsComponent) :
        ViewModel(),
        CachedUsersProvider {

    /**
     * Set by commonsComponent.inject in the first init block; none of the injected fields can be
     * read before it runs.
     */
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var repository: Repository
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var uploadRepository: UploadRepository


    /**
     * Holds at most 10 users, evicting the least recently used, and is filled only by
     * getUserThroughCache.
     */
    val usersCache: LruCache<String, UserFirestore> = LruCache(10)

    /**
     * Init blocks run in source order, so injection must stay above the block that reads context.
     */
    init {
        commonsComponent.inject(this)
    }

    /**
     * Must be assigned before buildViewsAndLikesInfo is called, because buildUsernameList reads
     * its id and a lateinit read before assignment throws.
     */
    protected lateinit var mUserModel: User

    lateinit var commentRenderer: CommentModelRenderer

    init {
        commentRenderer = CommentModelRenderer(context)
    }

    /**
     * Builds "Loved by A, B and 3 others" for five likes: up to two resolved names in bold, then
     * the count beyond two. With no likes the result is empty.
     */
    fun buildViewsAndLikesInfo(it: MediaFirestore): Spannable {
        val likesInfoBuilder: Spanner = Spanner()

        val likes = it.likes
        if (likes != null && likes.isNotEmpty()) {
            likesInfoBuilder.append("Loved by ", Spans.custom(GingerFontSpan(0, Typeface.NORMAL)))
            likesInfoBuilder.append(buildUsernameList(likes), Spans.custom(GingerFontSpan(0, Typeface.BOLD)))
            if (likes.size > 2) {
                likesInfoBuilder
                        .append(" and ", Spans.custom(GingerFontSpan(0, Typeface.NORMAL)))
                        .append(
                                "${likes.size - 2} others",
                                Spans.custom(GingerFontSpan(0, Typeface.BOLD))
                        )
            }
        }
        return likesInfoBuilder
    }

    /**
     * Blocks on Tasks.await, so it must run off the main thread.
     */
    @WorkerThread
    fun buildCommentsModels(
        media: MediaFirestore,
        forceFromCache: Boolean,
        loggedInUserId: String,
        groupId: String,
        albumId: String? = null
    )
            : Pair<Int, List<CommentModel>> {
        val commentModels: MutableList<CommentModel> = mutableListOf()
        // Passes the fixed arguments 4 and null to the comment query. When forceFromCache is set,
        // only the local Firestore cache is read.
        val pair = Tasks.await(
                repository.getCommentsForMedia(
                        media.groupId!!, media.id, 4, null,
                        if (forceFromCache) {
                            Source.CACHE
                        } else {
                            Source.DEFAULT
                        }
                ))
        // Logs the stored counter, which can differ from the number of comments actually fetched.
        Log.d(TAG, "${media.id} has ${media.commentsCount} comments")
        pair.second
                ?.forEach {
                    // Null entries are skipped, comments of any type other than text or audio are
                    // dropped, and a null createdBy throws.
                    if (it != null) {
                        when (it.type) {
                            Type.text ->
                                commentModels.add(
                                        commentRenderer.renderTextComment(
                                                it, media.id, getUserThroughCache(it.createdBy!!),
                                                loggedInUserId, groupId, albumId
                                        )
                                )

                            Type.audio ->
                                commentModels.add(
                                        commentRenderer.renderVoiceNoteComment(
                                                it, media.id, getUserThroughCache(it.createdBy!!),
                                                loggedInUserId, groupId, albumId
                                        )
                                )

                            else -> {
                            }
                        }
                    }
                }
        // The first value is the media's stored comment count, not the size of the list. The list
        // is returned in reverse of the repository's order.
        return Pair(media.commentsCount, commentModels.reversed())
    }

    fun buildViewAllCommentsInfo(it: MediaFirestore): Spannable {
        val likesInfoBuilder: Spanner = Spanner()
        likesInfoBuilder.append("${it.commentsCount} comments ", Spans.custom(GingerFontSpan(0, Typeface.NORMAL)))
        return likesInfoBuilder
    }

    /**
     * Appends display names until count names are placed; unresolved ids are skipped and do not
     * count. With ids [self, a, b] it gives "You, Alice", and "you" is lower-cased when it is not
     * the first name.
     */
    private fun buildUsernameList(userIds: List<String>, count: Int = 2): String {
        var atLeastOneName = 0
        return with(StringBuilder()) {
            for (userId in userIds) {
                val displayName: String? =
                    if (userId == mUserModel.id) {
                        if (atLeastOneName > 0) {
                            "you"
                        } else {
                            "You"
                        }
                    } else {
                        getUserThroughCache(userId)?.getDisplayableName()
                    }
                if (displayName != null) {
                    // The post-increment puts a comma before every name except the first.
                    if (atLeastOneName++ > 0) append(", ")
                    append(displayName)
                }
                if (atLeastOneName == count) {
                    break
                }
            }
            toString()
        }
    }

    /**
     * Returns null for an empty id without any lookup. Otherwise it tries memory, then the local
     * Firestore cache, then the server, with each failure logged and treated as null.
     */
    @WorkerThread
    override fun getUserThroughCache(userId: String) =
            run {
                if (userId.isEmpty()) {
                    return@run null
                }
                (usersCache[userId]).let { userModel ->
                    if (userModel == null) {
                        val fetchedUser: UserFirestore? =
                                try {
                                    Tasks.await(repository.getUser(userId, Source.CACHE))
                                } catch (e: Exception) {
                                    Log.e(TAG, "Cannot get user from local Firestore cache")
                                    null
                                } ?:
                                        try {
                                            Tasks.await(repository.getUser(userId, Source.SERVER))
                                        } catch (e: Exception) {
                                            Log.e(TAG, "Cannot get user from Firestore remote")
                                            null
                                        }
                        // Users that fail to load are not cached, so later calls try both sources
                        // again.
                        if (fetchedUser != null) {
                            usersCache.put(userId, fetchedUser)
                        }
                        fetchedUser
                    } else {
                        userModel
                    }
                }
            }

    internal val MAX_ALLOWED_LANDSCAPE_RATIO = 1.91f
    internal val MIN_ALLOWED_PORTRAIT_RATIO = 0.8f

    /**
     * Clamps width/height into [0.8, 1.91]. For example, 4000x1000 gives 1.91, 600x1000 gives 0.8,
     * and 1200x1000 stays 1.2. A zero height with a positive width divides to Infinity, which is
     * clamped to 1.91.
     */
    fun computeThumbnailRatio(coverWidth: Int, coverHeight: Int): Float {
        val ratio = coverWidth.toFloat() / coverHeight
        if (ratio >= 1) {
            if (ratio > MAX_ALLOWED_LANDSCAPE_RATIO) {
                return MAX_ALLOWED_LANDSCAPE_RATIO
            } else {
                return ratio
            }
        } else {
            // cover is portrait
            if (ratio < MIN_ALLOWED_PORTRAIT_RATIO) {
                return MIN_ALLOWED_PORTRAIT_RATIO
            } else {
                return ratio
            }
        }
    }

    fun computeLargeThumbnailUri(media: MediaFirestore): String {
        // Returns an empty string when the media has no thumbnail URL.
        return media.thumbFileUrl ?: ""
    }

    /**
     * Uses integer division, so 150 s gives "2 MINUTES AGO" and 7200 s gives "2 HOURS AGO". Under
     * a minute it shows the formatted time instead. A null createdAt throws.
     */
    fun computeAgeString(media: MediaFirestore): String {
        val mediumZonedDateTime = Converters.timestampToZonedDateTime(media.createdAt!!)
        val ageInSeconds = DateUtils.getAgeInSeconds(mediumZonedDateTime)
        return if (ageInSeconds < 60) {
            DateUtils.getFormatedTime(mediumZonedDateTime)
        } else if (ageInSeconds < 60 * 60) {
            String.format("%d MINUTES AGO", ageInSeconds / 60)
        } else if (ageInSeconds < 60 * 60 * 24) {
            String.format("%d HOURS AGO", ageInSeconds / (60 * 60))
        } else {
            String.format("%d DAYS AGO", ageInSeconds / (60 * 60 * 24))
        }
    }

    /**
     * Same thresholds as the media overload, but with lowercase labels and "now" for the first
     * minute.
     */
    fun computeAgeString(entry: FeedEntryFirestore): String {
        val entryZonedDateTime = Converters.timestampToZonedDateTime(entry.createdAt!!)
        val ageInSeconds = DateUtils.getAgeInSeconds(entryZonedDateTime)
        return if (ageInSeconds < 60) {
            return "now"
        } else if (ageInSeconds < 60 * 60) {
            String.format("%d mins ago", ageInSeconds / 60)
        } else if (ageInSeconds < 60 * 60 * 24) {
            String.format("%d hours ago", ageInSeconds / (60 * 60))
        } else {
            String.format("%d days ago", ageInSeconds / (60 * 60 * 24))
        }
    }

    /**
     * Runs as one task chain: measure and prepare the file, add the comment, enqueue the upload
     * under the new comment's id, then resolve the download URL. A failure at any step skips the
     * later steps and reaches the failure listener, which reports false with the error.
     */
    fun createAudioVoiceNote(groupId: String, mediaId: String, recordingPath: String, callback: ((Boolean, Throwable?) -> Unit)? = null) {
        // The duration is written on the background executor and read in the next step, so it is
        // carried in an atomic holder rather than returned.
        var recordingDuration = AtomicDouble(0.0)
        Tasks.call(Executors.BACKGROUND_EXECUTOR, Callable {
            recordingDuration.set(RecordingUtils.getRecordingDuration(recordingPath))
            RecordingUtils.setMagicBytes(recordingPath)
        }).onSuccessTask {
            // Stores the duration rounded up to whole units, so 3.2 becomes 4. The comment text is
            // null.
            repository.addCommentToMedia(groupId, mediaId, null, ceil(recordingDuration.get()).toLong())
        }.continueWithTask { it ->
            uploadRepository.enqueueVoiceNoteUpload(recordingPath, mediaId, it.result!!.id)
        }.continueWithTask {
            it.result?.metadata?.reference?.downloadUrl
        }.addOnSuccessListener {
            callback?.invoke(true, null)
        }.addOnFailureListener {
            Log.e(TAG, "Failed to upload voicenote $recordingPath for media $mediaId", it)
            callback?.invoke(false, it)
        }
    }

    /**
     * Returns at once; callers get no result, and only failures are logged.
     */
    fun deleteComment(groupId: String, mediaId: String, commentId: String) {
        repository.deleteCommentFromMediaById(groupId, mediaId, commentId)
            .addOnSuccessListener {
            }.addOnFailureListener {
                Log.e(TAG, "Failed to delete comment $commentId from medium $mediaId", it)
            }
    }

    /**
     * Returns at once; callers get no result, and only failures are logged.
     */
    fun createComment(groupId: String, mediaId: String, text: String) {
        repository.addCommentToMedia(groupId, mediaId, text)
            .addOnSuccessListener {
            }.addOnFailureListener {
                Log.e(TAG, "Failed to add comment to medium $mediaId", it)
            }
    }

    /**
     * Returns at once; callers get no result, and only failures are logged.
     */
    fun likeMedia(groupId: String, mediaId: String, liked: Boolean) {
        repository.likeMedium(groupId, mediaId, liked)
            .addOnSuccessListener {
            }.addOnFailureListener {
                Log.e(TAG, "Failed to set like to $liked for medium $mediaId", it)
            }
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        val TAG = "ModelFormatter"
        /**
         * Shared by every instance. Zero means not yet loaded, so a color resource whose value is
         * 0 is reloaded on every request.
         */
        var regularTextColor = 0
        var lightTextColor = 0
        var titleTextColor = 0

        // Colors are loaded lazily on first request
        fun getRegularTextColor(context: Context): Int {
            if (regularTextColor == 0) {
                cacheColors(context)
            }
            return regularTextColor
        }

        fun getLightTextColor(context: Context): Int {
            if (lightTextColor == 0) {
                cacheColors(context)
            }
            return lightTextColor
        }

        fun getTitleTextColor(context: Context): Int {
            if (titleTextColor == 0) {
                cacheColors(context)
            }
            return titleTextColor
        }

        private fun cacheColors(mContext: Context) {
            regularTextColor = mContext.resources.getColor(R.color.grey1)
            lightTextColor = mContext.resources.getColor(R.color.grey5)
            titleTextColor = mContext.resources.getColor(R.color.white)
        }
    }

    /**
     * Inner class, so it can use the outer injected context to load the "ginger" typeface in the
     * given style. It creates a new span each time build is called.
     */
    open inner class GingerFontSpan(
            val textColor: Int,
            val textStyle: Int) : SpanBuilder {

        override fun build(): Any {
            val selectedTypefaceBold = FontHelper.selectTypeface(context, "ginger", textStyle)
            return CustomTypefaceSpan(
                    "",
                    selectedTypefaceBold,
                    textColor
            )
        }
    }
}
