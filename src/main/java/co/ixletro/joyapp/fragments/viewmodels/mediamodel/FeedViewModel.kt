/*
 * Turns a group's paged feed entries from Firestore into display models for a feed screen and
 * publishes them through LiveData. setGroup creates a FirestorePagination that fetches pages of 20
 * entries, and a ModelRenderingThread. Each insert, change or removal the pagination reports is
 * queued on that thread, which renders entries back through renderItems. The rendered results come
 * back through the on*Added, on*Changed and on*Removed callbacks, which update renderedModels and
 * post it to feedEntriesLiveData. Listeners on single albums and media re-queue their rows for
 * rendering, and a sticky login event can force a full refresh.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.logging.Log
import co.ixletro.model.Media
import co.ixletro.model.mappers.v3.firestore.MediaMapper
import co.ixletro.model.mappers.v3.firestore.UserMapper
import co.ixletro.pagination.FirestorePagination
import co.ixletro.repository.dto.EventType
import co.ixletro.repository.dto.FeedEntryFirestore
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.repository.dto.MediaFirestore
import co.ixletro.repository.dto.Type
import co.ixletro.repository.dto.UserFirestore
import co.ixletro.repository.dto.isVideo
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.StringUtils
import co.ixletro.viewmodels.BaseMediaListViewModel
import co.ixletro.viewmodels.CommentModel
import co.ixletro.viewmodels.CommentModelRenderer
import co.ixletro.viewmodels.MediaType
import co.ixletro.viewmodels.ModelRenderingThread
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Source
import java.util.concurrent.ExecutionException
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements both ends of the rendering pipeline: it is the pagination's updates listener, the
 * rendering thread's renderer (raw entry to model) and its client (receives rendered models). It
 * registers with the event bus on construction and unregisters in onCleared.
 */
class FeedViewModel(val applicationComponent: ApplicationComponent)
    : BaseMediaListViewModel(applicationComponent),
    FirestorePagination.UpdatesListener<FeedEntryFirestore>,
    ModelRenderingThread.RenderingClient<FeedViewModel.FeedEntryModel>,
    ModelRenderingThread.ModelRenderer<FeedEntryFirestore, FeedViewModel.FeedEntryModel> {

    /**
     * Set by setGroup; renderItems reads it when loading album covers, and checkNotNull fails the
     * item if it is still null.
     */
    var currentGroupId: String? = null
    /**
     * The group's creator id; it is handed to the comment renderers, with an empty string passed
     * in its place when it is null.
     */
    var currentGroupOwner: String? = null
    /**
     * Replaced on every setGroup call; the old instance is shut down and its loading observer
     * removed first.
     */
    var dataAggregator: FirestorePagination<FeedEntryFirestore>? = null
    /**
     * Tells the first LoggedInState event, which sets the user unconditionally, apart from the
     * later ones, which are compared with the current user.
     */
    var firstUserUpdateReceived = false
    var modelRenderingThread: ModelRenderingThread<FeedEntryFirestore, FeedEntryModel>? = null

    /**
     * Receives renderedModels itself after every mutation, not a copy of it.
     */
    val feedEntriesLiveData = MutableLiveData<List<FeedEntryModel>>()

    /**
     * The shown code only ever posts true here, and only when rows are inserted at position 0.
     */
    val newEntriesLiveData = MutableLiveData<Boolean>()

    /**
     * First value is whether the last page is loading, second is whether more data remains; it is
     * fed by loadingStateObserver.
     */
    val loadingStateLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * The rendered rows in display order; positions from the rendering thread index into this
     * list, and setGroup replaces it with an empty one.
     */
    var renderedModels: MutableList<FeedEntryModel> = mutableListOf()

    /**
     * inject runs before eventBus is used, and registering here delivers a sticky LoggedInState at
     * once if one has been posted.
     */
    init {
        applicationComponent.inject(this)
        eventBus.register(this)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this is created after
     * inject(this) and the event bus registration.
     */
    private val commentsRenderer = CommentModelRenderer(context)

    /**
     * observeForever is used for this observer, so every aggregator it is attached to must have it
     * removed again, as setGroup and onCleared do.
     */
    val loadingStateObserver = Observer<FirestorePagination.LoadingState> {
        loadingStateLiveData.value = Pair(it.lastPageState == FirestorePagination.DataLoadingState.LOADING, it.hasMoreData)
    }

    /**
     * Picks the author's photo URL first, then falls back to a model mapped from the whole user,
     * and to an empty string when no author is given, so callers can pass a user that was not
     * found.
     */
    fun buildAuthorAvatarUri(author: UserFirestore?): Any {
        val photoUrl = author?.photoUrl
        if (photoUrl != null) {
            return photoUrl
        } else if (author != null) {
            return UserMapper.INSTANCE.map(author)
        } else {
            return ""
        }
    }


    /**
     * Base row model; a plain instance with the default INVALID type is also used as the fallback
     * row for entries that fail to render.
     */
    open class FeedEntryModel(
        open val type: EventType = EventType.INVALID,
        open val authorAvatarUri: Any? = null,
        open val entry: FeedEntryFirestore
    ) {
        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    /**
     * Row for media posted to the group; addRenderedEntry sets aspectRatio and
     * thumbnailAspectRatio to the same value and fills the first-medium fields from media[0].
     */
    data class MediumAddedToGroupEntryModel(
        override val authorAvatarUri: Any? = null,
        override val entry: FeedEntryFirestore,
        val aspectRatio: Float = 0f,
        val description: Spannable? = null,
        val media: List<Media>,
        val thumbnailUri: String,
        val thumbnailAspectRatio: Float,
        val mediaType: MediaType,
        val age: String,
        val likedByMe: Boolean,
        val viewsAndLikesInfo: Spannable,
        val comments: List<CommentModel>,
        val viewAllCommentsInfo: Spannable,
        val showAllComments: Boolean,
        val meanColor: Int,
        val actionsModel: SingleMediaActionsModel? = null,
        val eventType: EventType = EventType.MEDIA_ADDED_TO_GROUP
        ) : FeedEntryModel(eventType, authorAvatarUri, entry)

    /**
     * Row for media added to an album; it carries no thumbnail or comments, only the mapped media,
     * ratio, text and optional actions.
     */
    data class MediumAddedToAlbumEntryModel(
        override val authorAvatarUri: Any? = null,
        override val entry: FeedEntryFirestore,
        val media: List<Media>,
        val aspectRatio: Float = 0f,
        val description: Spannable? = null,
        val actionsModel: SingleMediaActionsModel? = null,
        val eventType: EventType = EventType.MEDIA_ADDED_TO_ALBUM
    ) : FeedEntryModel(eventType, authorAvatarUri, entry)

    /**
     * Row for a single comment on a medium; unlike the media rows its actions model is required.
     */
    data class CommentAddedEntryModel(
        override val authorAvatarUri: Any? = null,
        override val entry: FeedEntryFirestore,
        val media: Media,
        val aspectRatio: Float = 0f,
        val description: Spannable? = null,
        val commentModel: CommentModel,
        val actionsModel: SingleMediaActionsModel
    ) : FeedEntryModel(EventType.COMMENT_CREATED, authorAvatarUri, entry)

    data class UserAddedEntryModel(
        override val authorAvatarUri: Any? = null,
        override val entry: FeedEntryFirestore,
        val description: Spannable? = null
    ) : FeedEntryModel(EventType.USER_ADDED, authorAvatarUri, entry)


    data class AlbumAddedEntryModel(
        override val authorAvatarUri: Any? = null,
        override val entry: FeedEntryFirestore,
        val imageUri: String? = null,
        val description: Spannable? = null,
        val description2: Spannable? = null
    ) : FeedEntryModel(EventType.ALBUM_CREATED, authorAvatarUri, entry)

    /**
     * Like state for one medium; it is built only when an entry holds exactly one medium, or with
     * just a media id otherwise.
     */
    data class SingleMediaActionsModel(
        val mediaId: String,
        val likesText: Spannable? = null,
        val isLikedByMe: Boolean = false
    )

    /**
     * Renders a batch for the rendering thread. A failure in one entry adds a bare FeedEntryModel
     * in its place so the other rows still render; an entry with a null event adds nothing, so the
     * output can be shorter than the input. A RuntimeException outside the loop, such as from
     * getSignedInUserId, returns an empty list for the whole batch.
     */
    override fun renderItems(feedList: List<FeedEntryFirestore>): List<FeedEntryModel> {
        val renderedItems = mutableListOf<FeedEntryModel>()
        try {
            val loggedInUserId = repository.getSignedInUserId()

            // Read once per batch so every entry in it sees the same owner even if setGroup runs
            // meanwhile.
            val groupOwnerId = currentGroupOwner

            for (feedItem in feedList) {
                try {
                    // Each branch below adds its row only as its last step, so a throw leaves
                    // nothing half-added before the fallback below adds the bare row.
                    addRenderedEntry(renderedItems, feedItem, loggedInUserId, groupOwnerId)
                } catch (e: Exception) {
                    renderedItems.add(FeedEntryModel(entry = feedItem))
                    Log.e(TAG, "Exception rendering feed model:", e)
                }

            }

        } catch (e: RuntimeException) {
            Log.e(TAG, "Failed to render items: ", e)
            return mutableListOf()
        }
        return renderedItems
    }

    /**
     * Dispatches on the event type and appends exactly one model on success. checkNotNull throws
     * IllegalStateException for missing required fields, which renderItems turns into a fallback
     * row.
     */
    private fun addRenderedEntry(renderedItems: MutableList<FeedEntryModel>, feedItem: FeedEntryFirestore, loggedInUserId: String?, groupOwnerId: String?) {
        val type = feedItem.event ?: return
        when (type) {
            EventType.INVALID -> {
                renderedItems.add(FeedEntryModel(entry = feedItem))
            }
            EventType.USER_ADDED -> {
                val description = renderMessageForUserAdded(feedItem, loggedInUserId)
                // A USER_ADDED entry without its user fails here; the description above was
                // already built with the user's name or email.
                val user = checkNotNull(feedItem.user)
                val authorAvatarUri = buildAuthorAvatarUri(user)
                renderedItems.add(
                    UserAddedEntryModel(
                        authorAvatarUri = authorAvatarUri,
                        entry = feedItem,
                        description = description
                    )
                )
            }
            EventType.ALBUM_CREATED -> {
                val description = renderMessageForAlbumAdded(feedItem, loggedInUserId)
                val description2 = renderAlbumTitle(feedItem)
                var imageUri: String? = null
                val album = feedItem.album
                if (album != null) {
                    val id = album.id
                    if (id != null) {
                        // cover thumbnail from the cache first, then from the default source
                        try {
                            // Tasks.await blocks the calling thread and throws when called on the
                            // main thread, so renderItems must not run there. A missing
                            // currentGroupId throws IllegalStateException, which this catch does
                            // not handle, so the item falls back to a bare row.
                            imageUri = Tasks.await(repository.getAlbumById(checkNotNull(currentGroupId), id, Source.CACHE))?.cover?.thumbFileUrl
                        } catch (e: ExecutionException) {
                            // not cached
                        }
                        // Only a cache miss or a cover without a thumbnail reaches the default
                        // source; any failure there leaves the card without an image instead of
                        // failing the row.
                        if (imageUri == null) {
                            try {
                                imageUri = Tasks.await(repository.getAlbumById(checkNotNull(currentGroupId), id, Source.DEFAULT))?.cover?.thumbFileUrl
                            } catch (e: FirebaseFirestoreException) {
                                // ignored, it will be null
                            } catch (ex: InterruptedException) {
                            } catch (ex: ExecutionException) { }
                        }
                    }
                }
                // The avatar comes from the creator's cached user record, not from the entry
                // itself.
                val creator = checkNotNull(feedItem.createdBy)
                val authorAvatarUri = buildAuthorAvatarUri(getUserThroughCache(creator.id))
                renderedItems.add(AlbumAddedEntryModel(
                    authorAvatarUri = authorAvatarUri,
                    entry = feedItem,
                    imageUri = imageUri,
                    description = description,
                    description2 = description2
                ))
            }
            EventType.MEDIA_ADDED_TO_GROUP -> {
                val description = renderMessageForMediaAdded(feedItem, loggedInUserId)
                // Actions are built only when mediaCount is 1; a count of 1 whose media list does
                // not hold exactly one item gets an actions model with the default likes text and
                // like state.
                val actionsModel: SingleMediaActionsModel? =
                        if (feedItem.mediaCount == 1) {
                            val media = feedItem.media
                            if (media != null && media.size == 1) {
                                buildActionsModel(media[0])
                            } else {
                                SingleMediaActionsModel(mediaId = "")
                            }
                        } else {
                            null
                        }

                // Everything below reads media[0], so an entry with an empty media list throws and
                // becomes a fallback row.
                val media = checkNotNull(feedItem.media)

                // 4:3 unless both dimensions are known
                var aspectRatio = 1.3333334f
                val width = media[0].width
                val height = media[0].height
                if (width != null && height != null) {
                    aspectRatio = computeThumbnailRatio(width, height)
                }

                // Requires a signed-in user. The first element of the returned pair is compared
                // with 4 for showAllComments: 5 shows the view-all row, 4 does not.
                val comments = buildCommentsModels(media[0], true, checkNotNull(loggedInUserId), groupOwnerId
                        ?: "")
                val creator = checkNotNull(feedItem.createdBy)
                val authorAvatarUri = buildAuthorAvatarUri(getUserThroughCache(creator.id))
                // Media are mapped with the album id "noalbum"; mediaType is Video only for a
                // duration above 0 (null counts as 0), and likedByMe checks the current user's id
                // against the first medium's likes.
                renderedItems.add(MediumAddedToGroupEntryModel(
                        authorAvatarUri = authorAvatarUri,
                        entry = feedItem,
                        aspectRatio = aspectRatio,
                        description = description,
                        media = Stream.of(feedItem.media).map { MediaMapper.INSTANCE.map(it, "noalbum") }.collect(Collectors.toList()) ?: emptyList(),
                        thumbnailUri = computeLargeThumbnailUri(media[0]),
                        thumbnailAspectRatio = aspectRatio,
                        mediaType = when ((media[0].duration ?: 0L) > 0) {
                            true -> MediaType.Video
                            else -> MediaType.Photo
                        },
                        age = computeAgeString(feedItem),
                        likedByMe = media[0].likes?.contains(mUserModel.id) ?: false,
                        viewsAndLikesInfo = buildViewsAndLikesInfo(media[0]),
                        comments = comments.second,
                        viewAllCommentsInfo = buildViewAllCommentsInfo(media[0]),
                        showAllComments = comments.first > 4,
                        meanColor = media[0].getDominantColor(),
                        actionsModel = actionsModel
                ))
            }

            EventType.COMMENT_CREATED -> {
                val description = renderMessageForCommentAdded(feedItem, loggedInUserId)
                // Takes the first album id of the first medium, e.g. albums ["a1","a2"] gives
                // "a1"; with no media or no albums it uses "noalbum".
                val albumId = feedItem.media?.takeIf { c -> c.isNotEmpty() }
                        ?.let { media -> media[0].albums?.takeIf { a -> a.isNotEmpty() }?.get(0) }
                        ?: "noalbum"
                val creator = checkNotNull(feedItem.createdBy)
                val authorAvatarUri = buildAuthorAvatarUri(getUserThroughCache(creator.id))
                // The ratio below needs both width and height of the first medium, so a medium
                // without dimensions fails the whole row.
                val media = MediaMapper.INSTANCE.map(checkNotNull(feedItem.media)[0], albumId)
                renderedItems.add(
                    CommentAddedEntryModel(
                        authorAvatarUri = authorAvatarUri,
                        entry = feedItem,
                        media = media,
                        aspectRatio = computeThumbnailRatio(checkNotNull(checkNotNull(feedItem.media)[0].width), checkNotNull(checkNotNull(feedItem.media)[0].height)),
                        description = description,
                        commentModel = renderCommentModel(feedItem, checkNotNull(loggedInUserId), groupOwnerId
                                ?: ""),
                        actionsModel = buildActionsModel(checkNotNull(feedItem.media)[0])
                    )
                )
            }

            EventType.MEDIA_ADDED_TO_ALBUM -> {
                val description = renderMessageForMediaAdded(feedItem, loggedInUserId)
                val creator = checkNotNull(feedItem.createdBy)
                // The album must be present, but its id may be null and is passed to the media
                // mapper as it is.
                val album = checkNotNull(feedItem.album)
                val albumId = album.id
                val actionsModel: SingleMediaActionsModel? =
                        if (feedItem.mediaCount == 1) {
                            // Unlike the group branch, a mediaCount of 1 with a null media list
                            // throws here instead of getting a placeholder.
                            buildActionsModel(checkNotNull(feedItem.media)[0])
                        } else {
                            null
                        }
                val authorAvatarUri = buildAuthorAvatarUri(getUserThroughCache(creator.id))
                renderedItems.add(
                    MediumAddedToAlbumEntryModel(
                        authorAvatarUri = authorAvatarUri,
                        entry = feedItem,
                        media = Stream.of(feedItem.media).map { MediaMapper.INSTANCE.map(it, albumId) }.collect(Collectors.toList()) ?: emptyList(),
                        aspectRatio = computeThumbnailRatio(checkNotNull(checkNotNull(feedItem.media)[0].width), checkNotNull(checkNotNull(feedItem.media)[0].height)),
                        description = description,
                        actionsModel = actionsModel
                    )
                )
            }
        }
    }

    /**
     * Likes text reuses the views-and-likes line, and isLikedByMe is false when the medium has no
     * likes list.
     */
    private fun buildActionsModel(mediaFirestore: MediaFirestore): SingleMediaActionsModel {
        return FeedViewModel.SingleMediaActionsModel(
                mediaId = mediaFirestore.id,
                likesText = buildViewsAndLikesInfo(mediaFirestore),
                isLikedByMe = mediaFirestore.likes?.contains(mUserModel.id) ?: false
        )
    }

    private fun updateMediaFromCache(feed: FeedEntryFirestore) {
        try {
            feed.media?.apply {
                this[0].groupId?.let {
                    Tasks.await(repository.getMediaById(it, this[0].id, Source.CACHE)).apply {
                        if (this != null)
                            feed.media = listOf(this)
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to get document from cache")
        }
    }

    /**
     * Audio comments go to the voice-note renderer; any other type, null included, is rendered as
     * text.
     */
    private fun renderCommentModel(feed: FeedEntryFirestore,
                                   loggedInUserId: String,
                                   groupOwnerId: String)
            : CommentModel {
        return if (feed.comment?.type == Type.audio) {
            commentsRenderer.renderVoiceNoteComment(
                checkNotNull(feed.comment),
                checkNotNull(feed.media)[0].id,
                feed.createdBy,
                loggedInUserId,
                groupOwnerId,
                null
            )
        } else {
            commentsRenderer.renderTextComment(
                checkNotNull(feed.comment),
                checkNotNull(feed.media)[0].id,
                feed.createdBy,
                loggedInUserId,
                groupOwnerId,
                null
            )
        }
    }

    /**
     * Builds e.g. "You posted a new photo to group" or "Ann added 3 new memories to a shared
     * album. Trip", then a line break and the age. Any exception is logged and the text built so
     * far is returned, so the row still renders with a partial message.
     */
    private fun renderMessageForMediaAdded(feed: FeedEntryFirestore, loggedInUserId: String?): Spannable {
        val spanner = Spanner()
        try {
            // Only MEDIA_ADDED_TO_ALBUM entries name an album; every other event is worded as
            // added to the group.
            val album = when (feed.event) {
                EventType.MEDIA_ADDED_TO_ALBUM -> feed.album
                else -> null
            }
            val addedToGroup = when (feed.event) {
                EventType.MEDIA_ADDED_TO_ALBUM -> false
                else -> true
            }
            // With no signed-in user this is false, so the creator's name is shown instead of
            // "You".
            val isFromMe = loggedInUserId?.let { it == feed.createdBy?.id } ?: false
            if (isFromMe) {
                spanner.append("You", Spans.custom(
                    GingerFontSpan(getRegularTextColor(context), 1)))
            } else {
                spanner.append(feed.createdBy?.name.toString(), Spans.custom(
                    GingerFontSpan(getRegularTextColor(context), 1)))
            }

            // The count picks the sentence: 1 gives "posted a new photo/video", any other count
            // gives "added N new memories", N being mediaCount.
            val wording = getWordingForMedia(feed.mediaCount, feed.media)
            if (feed.mediaCount == 1) {
                spanner.append(" posted a new $wording",
                    Spans.custom(GingerFontSpan(getRegularTextColor(context), 0)))
            } else {

                spanner.append(" added ${feed.mediaCount} new $wording",
                    Spans.custom(GingerFontSpan(getRegularTextColor(context), 0)))
            }
            spanner.append(" to ", Spans.custom(GingerFontSpan(getRegularTextColor(context), 0)))
            if (addedToGroup) {
                spanner.append("group", Spans.custom(GingerFontSpan(getRegularTextColor(context), 0)))
            } else {
                spanner.append("a shared album. ", Spans.custom(GingerFontSpan(getRegularTextColor(context), 0)))
                        .append(album?.name, Spans.custom(GingerFontSpan(getRegularTextColor(context), 1)))
            }
            // The separator comes from the JVM property, which on Android is "\n".
            spanner.append(System.getProperty("line.separator"))
                .append(computeAgeString(feed).toString(), Spans.custom(GingerFontSpan(getLightTextColor(context), 0)))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to render mediaAdded: ", e)
        }

        return spanner
    }

    /**
     * For a count of 1 the first medium decides the word through isVideo, and a null list throws;
     * for any other count, 0 included, the media are not read.
     */
    private fun getWordingForMedia(count: Int, media: List<MediaFirestore>?): String {
        return if (count == 1) {
            if (checkNotNull(media)[0].isVideo)
                "video"
            else
                "photo"
        } else {
            "memories"
        }
    }

    private fun renderMessageForCommentAdded(feed: FeedEntryFirestore, loggedInUserId: String?): Spannable {
        val spanner = Spanner()
        // Uses duration above 0 to call the medium a video, and fails the row when media is null
        // because nothing here catches the exception.
        val mediaType = if ((checkNotNull(feed.media)[0].duration ?: 0L) > 0)  "video" else "photo"

        // Only text comments mention the media type; audio or a null type reads as " left a
        // voicenote".
        val desc = if (feed.comment?.type == Type.text) {
            " left a note on a $mediaType"
        } else {
            " left a voicenote"
        }

        // Gives e.g. "You left a note on a video." or "Ann left a voicenote.", followed by a line
        // break and the age.
        val isFromMe = loggedInUserId?.let { it == feed.createdBy?.id } ?: false

        if (isFromMe) {
            spanner.append("You",
                        Spans.custom(
                            GingerFontSpan(getRegularTextColor(context), 1)
                        ))
                    .append("$desc.",
                        Spans.custom(
                            GingerFontSpan(getRegularTextColor(context), 0)
                        ))
        } else {
            spanner.append(feed.createdBy?.name.toString(),
                        Spans.custom(
                            GingerFontSpan(getRegularTextColor(context), 1)
                        ))
                    .append("$desc.",
                        Spans.custom(
                            GingerFontSpan(getRegularTextColor(context), 0)
                        ))
        }
        spanner.append(System.getProperty("line.separator"))
            .append(computeAgeString(feed).toString(),
                Spans.custom(
                    GingerFontSpan(getLightTextColor(context), 0)
                ))
        return spanner
    }

    /**
     * The result is the name (or email), a space, the string resource text, a line break and the
     * age.
     */
    private fun renderMessageForUserAdded(feed: FeedEntryFirestore, loggedInUserId: String?): Spannable {
        val spanner = Spanner()

        // An invited person without an account has no name yet and shows by email.
        val userName = if (!StringUtils.isEmpty(feed.user?.name)) feed.user?.name else feed.user?.primaryEmail
        spanner.append(userName, Spans.custom(
            GingerFontSpan(getRegularTextColor(context), 1)
        ))
            .append(" ")
            .append(context.resources.getString(R.string.user_was_added_feed_message),
                    Spans.custom(
                        GingerFontSpan(getRegularTextColor(context), 0)
                    ))
            .append(System.getProperty("line.separator"))
            .append(computeAgeString(feed).toString(), Spans.custom(
                GingerFontSpan(getLightTextColor(context), 0)))

        return spanner
    }

    /**
     * The album name on its own, in the title color; AlbumAddedEntryModel shows it as the second
     * line.
     */
    private fun renderAlbumTitle(feed: FeedEntryFirestore): Spannable {
        val spanner = Spanner()
        spanner.append(feed.album?.name.toString(), Spans.custom(
            GingerFontSpan(getTitleTextColor(context), 1)))
        return spanner
    }

    /**
     * Own albums read "You shared a new album. Name", others "Creator shared an album. Name", each
     * followed by a line break and the age.
     */
    private fun renderMessageForAlbumAdded(feed: FeedEntryFirestore, loggedInUserId: String?): Spannable {
        val spanner = Spanner()

        val isFromMe = loggedInUserId?.let { it == feed.createdBy?.id } ?: false
        val album = feed.album
        if (isFromMe) {
            spanner.append("You", Spans.custom(
                    GingerFontSpan(getRegularTextColor(context), 1)))
                    .append(" shared a new album. ", Spans.custom(
                            GingerFontSpan(getRegularTextColor(context), 0)))
                    .append(album?.name, Spans.custom(
                            GingerFontSpan(getRegularTextColor(context), 1)))
                    .append(System.getProperty("line.separator"))
                    .append(computeAgeString(feed).toString(), Spans.custom(
                            GingerFontSpan(getLightTextColor(context), 0)))
        } else {
            spanner.append(feed.createdBy?.name.toString(), Spans.custom(
                    GingerFontSpan(getRegularTextColor(context), 1)))
                    .append(" shared an album. ", Spans.custom(
                            GingerFontSpan(getRegularTextColor(context), 0)))
                    .append(album?.name, Spans.custom(
                            GingerFontSpan(getRegularTextColor(context), 1)))
                    .append(System.getProperty("line.separator"))
                    .append(computeAgeString(feed).toString(), Spans.custom(
                            GingerFontSpan(getLightTextColor(context), 0)))
        }
        return spanner
    }

    /**
     * Switches the feed to another group. Tearing down the old thread and aggregator before
     * replacing renderedModels keeps late results of the old group from being written into the new
     * list. A group with a null id only tears down: no new pagination starts.
     */
    fun setGroup(group: GroupFirestore) {
        currentGroupId = group.id
        currentGroupOwner = group.createdBy

        modelRenderingThread?.shutdown()
        dataAggregator?.apply {
            // Inside apply this name resolves to the aggregator's own loadingStateLiveData, not
            // this class's field of the same name, so the observer is removed from the old
            // aggregator.
            loadingStateLiveData.removeObserver(loadingStateObserver)
            shutdown()
        }

        renderedModels = mutableListOf()
        currentGroupId?.let {
            modelRenderingThread =
                    ModelRenderingThread(
                            this,
                            this
                    )

            // Pages hold 20 entries; the lambda captures this group's id, so every page request,
            // including later loadMore calls, queries this group.
            dataAggregator = FirestorePagination(this,
                    20,
                    { lastVisible, firstVisible, pageSize, source, listener ->
                        repository.getFeedPage(it, lastVisible, firstVisible, pageSize, source, listener)
                    },
                    FeedEntrySnapshotMapper)
            // The observer is attached after initialize; observeForever must be called on the main
            // thread, so setGroup is too.
            dataAggregator?.initialize()
            dataAggregator?.loadingStateLiveData?.observeForever(loadingStateObserver)
        }
    }

    /**
     * Does nothing until setGroup has created an aggregator.
     */
    fun loadMore() {
        dataAggregator?.fetchPage()
    }

    /**
     * The notify callbacks pass raw entries to the rendering thread's queue instead of rendering
     * here; the rendered models come back later through the on* callbacks.
     */
    override fun notifyItemChanged(position: Int, item: FeedEntryFirestore) {
        modelRenderingThread?.enqueueChangedItem(position, item)
    }

    override fun notifyItemRangeChanged(position: Int, count: Int, items: List<FeedEntryFirestore>) {
        modelRenderingThread?.enqueueChangedItemRange(position, count, items)
    }

    override fun notifyItemInserted(position: Int, item: FeedEntryFirestore) {
        modelRenderingThread?.enqueueAddItem(position, item)
    }

    /**
     * The count is not forwarded; the rendering thread works from the items list.
     */
    override fun notifyItemRangeInserted(position: Int, count: Int, items: List<FeedEntryFirestore>) {
        modelRenderingThread?.enqueueAddItemRange(position, items)
    }

    /**
     * Only the position is queued; the removed entry itself is not needed.
     */
    override fun notifyItemRemoved(position: Int, item: FeedEntryFirestore) {
        modelRenderingThread?.enqueueRemoveItem(position)
    }

    override fun notifyItemRangeRemoved(position: Int, count: Int) {
        modelRenderingThread?.enqueueRemoveItemRange(position, count)
    }

    /**
     * Sets LiveData values, so the rendering thread must call this on the main thread; the
     * position must lie in 0..renderedModels.size.
     */
    override fun onSingleItemAdded(position: Int, renderedModel: FeedEntryModel) {
        Log.d("FirestorePagination", "ViewModel - ADDING 1 item at position $position renderedModels size before=${renderedModels.size}")
        val isTop = position == 0
        renderedModels.add(position, renderedModel)
        feedEntriesLiveData.value = renderedModels
        // Only an insert at the top flags new entries, e.g. position 0 posts true and position 5
        // posts nothing.
        if (isTop)
            newEntriesLiveData.value = isTop
    }

    /**
     * Inserts the batch in order at position, e.g. 3 models at 0 shift every existing row down by
     * 3.
     */
    override fun onMultipleItemsAdded(position: Int, newRenderedModels: List<FeedEntryModel>) {
        Log.d("FirestorePagination", "ViewModel - ADDING ${newRenderedModels.size} items at position $position renderedModels size before=${renderedModels.size}")
        val isTop = position == 0

        renderedModels.addAll(position, newRenderedModels)
        feedEntriesLiveData.value = renderedModels

        if (isTop)
            newEntriesLiveData.value = isTop

    }

    /**
     * The position must be a valid index in renderedModels, or removeAt throws.
     */
    override fun onSingleItemRemoved(position: Int) {
        Log.d("FirestorePagination", "ViewModel - REMOVING 1 item at position $position renderedModels size before=${renderedModels.size}")
        renderedModels.removeAt(position)
        feedEntriesLiveData.value = renderedModels
    }

    /**
     * Replaces the whole list and ignores position, so newRenderedModels must hold the full feed,
     * not only the changed range.
     */
    override fun onMultipleItemsChanged(position: Int, newRenderedModels: List<FeedEntryModel>) {
        renderedModels.clear()
        renderedModels.addAll(newRenderedModels)
        feedEntriesLiveData.value = renderedModels
    }

    /**
     * The row is found by the entry's id when the change lands: the medium and album listeners
     * take their index from renderedModels, which may still lack inserts handed to the rendering
     * thread before their change.
     */
    override fun onSingleItemChanged(position: Int, renderedModel: FeedEntryModel) {
        Log.d("FirestorePagination", "ViewModel - UPDATING 1 item at position $position renderedModels size before=${renderedModels.size}")
        val index = renderedModels.indexOfFirst { it.entry.id == renderedModel.entry.id }
        // If the entry is no longer in the list, nothing is replaced but the list is still
        // reposted.
        if (index != -1) {
            renderedModels[index] = renderedModel
        }
        feedEntriesLiveData.value = renderedModels
    }

    /**
     * Re-queues the first row whose album id matches so its cover is looked up again when it
     * renders; the caller owns the returned registration and must remove it. Errors are ignored.
     */
    fun listenAlbumForUpdates(groupId: String, albumId: String): ListenerRegistration {
        return repository.listenAlbumById(groupId, albumId,
            { updatedAlbum, _ ->
                val index = renderedModels.indexOfFirst {
                    it.entry.album?.id == updatedAlbum?.id }
                if (index != -1) {
                    modelRenderingThread?.enqueueChangedItem(index, renderedModels[index].entry)
                }
            },
            { })
    }

    /**
     * Refreshes one known feed row when its medium changes; the row must have this feedId and this
     * medium first. Null updates and errors are ignored.
     */
    fun listenMediumForUpdates(groupId: String, mediumId: String, feedId: String): ListenerRegistration {
        return repository.listenMedia(groupId, mediumId,
                { updatedMedia ->
                    if (updatedMedia != null) {
                        val index = renderedModels.indexOfFirst {
                            it.entry.id == feedId && it.entry.media?.get(0)?.id == mediumId }
                        if (index != -1) {
                            // Works on a copy so the entry held by the current rendered model
                            // stays as it is until the new render lands.
                            val updatedFeed = renderedModels[index].entry.copy()
                            updatedFeed.media = listOf(updatedMedia)
                            // The id is set again on the copy because onSingleItemChanged locates
                            // the row by entry id.
                            updatedFeed.id = renderedModels[index].entry.id
                            modelRenderingThread?.enqueueChangedItem(index, updatedFeed)
                        }
                    }
                },
                { })
        }

    // caches the updated media in updateTarget and re-renders every feed entry it lists
    fun listenMediumForUpdates(groupId: String, mediumId: String, updateTarget: UpdateFeedTargetProvider): ListenerRegistration {
        return repository.listenMedia(groupId, mediumId,
                { updatedMedia ->
                    if (updatedMedia != null) {
                        updateTarget.cacheMediaState(updatedMedia)
                        updateTarget.feedIdentifiers.forEach {
                            updateFeedRenderingForSingleMedia(it, updatedMedia)
                        }
                    }
                },
                { })
    }

    /**
     * Finds the row whose id is feedId and whose first medium is this one, then queues a re-render
     * of a copy carrying the new medium; if no row matches, nothing happens.
     */
    fun updateFeedRenderingForSingleMedia(feedId: String, media: MediaFirestore) {
        val index = renderedModels.indexOfFirst {
            it.entry.id == feedId && it.entry.media?.get(0)?.id == media.id }
        if (index != -1) {
            Log.d("MFeedRTUController", "Updating feed $feedId because target ${media.id} changed")
            val updatedFeed = renderedModels[index].entry.copy()
            updatedFeed.media = listOf(media)
            updatedFeed.id = renderedModels[index].entry.id
            modelRenderingThread?.enqueueChangedItem(index, updatedFeed)
        }
    }

    /**
     * Mirrors setGroup's teardown and also ends the event bus registration made in init, so no
     * further events reach this cleared model.
     */
    override fun onCleared() {
        modelRenderingThread?.shutdown()
        dataAggregator?.loadingStateLiveData?.removeObserver(loadingStateObserver)
        dataAggregator?.shutdown()
        eventBus.unregister(this)
    }

    /**
     * Sticky delivery hands over the latest login state as soon as init registers, and MAIN mode
     * runs this on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInState) {
        if (!firstUserUpdateReceived) {
            mUserModel = event.user
            firstUserUpdateReceived = true
        } else {
            // Re-renders only when the new user is newer and the avatar differs; e.g. a later
            // update that keeps the same avatar just leaves mUserModel as it was.
            if (event.user?.updatedAt?.isAfter(mUserModel.updatedAt) == true &&
                !StringUtils.safeCompareStrings(event.user.avatarUri, mUserModel.avatarUri)) {
                Log.d(TAG, "Local user has been updated, re-rendering all feed")
                mUserModel = event.user
                // Drops the own cached user so getUserThroughCache loads the new avatar during the
                // forced refresh.
                usersCache.remove(mUserModel.id)
                dataAggregator?.forceRefresh()
            }
        }
    }

    /**
     * Always creates a FeedViewModel whatever class is asked for, so the unchecked cast only holds
     * when FeedViewModel is requested.
     */
    class Factory(private val applicationComponent: ApplicationComponent): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return  FeedViewModel(applicationComponent) as T }
    }

    /**
     * Lets several feed entries share one medium listener: cacheMediaState receives each update
     * first, then each listed feed id is re-rendered.
     */
    interface UpdateFeedTargetProvider {
        val feedIdentifiers: List<String>
        fun cacheMediaState(media: MediaFirestore)
    }

}
