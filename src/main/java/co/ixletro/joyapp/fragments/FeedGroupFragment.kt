/*
 * Renders a group's activity feed as an Epoxy list whose entries come from FeedViewModel LiveData,
 * and turns taps, visibility changes and comment-box actions on those entries into view model
 * calls or into launches of the album and media details screens. onCreate injects dependencies,
 * obtains the view models and wires their observers to the ActivityController. onCreateView binds
 * the controller to a reversed RecyclerView. onResume registers for EventBus events and attaches
 * the visibility tracker, voice playback, realtime controllers and scroll listener, and onPause
 * undoes each of these. The sticky LoggedInState and ApplicationModel events supply the current
 * user and group, and a group change clears the list before the view model loads the new group.
 */
package co.ixletro.joyapp.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.AlbumNewActivity
import co.ixletro.joyapp.activities.MediaSingleDetailsActivity
import co.ixletro.joyapp.databinding.FragmentGroupFeedLayoutBinding
import co.ixletro.joyapp.fragments.controllers.FeedRealtimeUpdatesController
import co.ixletro.joyapp.fragments.controllers.MediaRealtimeUpdatesController
import co.ixletro.joyapp.fragments.controllers.PopupCommentBoxController
import co.ixletro.joyapp.fragments.controllers.VoiceNotesPlaybackCoordinator
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView
import co.ixletro.joyapp.fragments.epoxy.models.feed.ActivityController
import co.ixletro.joyapp.fragments.epoxy.models.feed.AlbumSharedFeedEntry
import co.ixletro.joyapp.fragments.epoxy.models.feed.AlbumSharedFeedEntryModel_
import co.ixletro.joyapp.fragments.epoxy.models.feed.CommentFeedEntry
import co.ixletro.joyapp.fragments.epoxy.models.feed.CommentFeedEntryModel_
import co.ixletro.joyapp.fragments.epoxy.models.feed.GroupPhotoItemDetailsModelView
import co.ixletro.joyapp.fragments.epoxy.models.feed.GroupPhotoItemDetailsModelViewModel_
import co.ixletro.joyapp.fragments.epoxy.models.feed.MediaFeedEntry
import co.ixletro.joyapp.fragments.epoxy.models.feed.MultipleMediaFeedEntry
import co.ixletro.joyapp.fragments.epoxy.models.feed.MultipleMediaFeedEntryModel_
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsLayoutCoordinator
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel
import co.ixletro.joyapp.logging.Log
import co.ixletro.joyapp.services.events.activity.ActivityNotificationReceivedEvent
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.model.Media
import co.ixletro.model.User
import co.ixletro.services.UserService
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.StringUtils
import co.ixletro.viewmodels.CommentModel

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.OnModelBuildFinishedListener

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.NeedsPermission

/**
 * Acts as the listener for the controller's clicks, paging and visibility callbacks and for the
 * popup comment box, so every user action on a feed card arrives in one of the overrides below.
 */
class FeedGroupFragment : TabFragment(),
    ActivityController.Listener,
    ActivityController.VisibilityCallback,
    PopupCommentBoxController.CommentBoxListener {


    @Inject
    lateinit var mEventBus: EventBus

    @Inject
    lateinit var mUsersService: UserService

    @Inject
    lateinit var mApplicationModel: ApplicationModel


    /**
     * Created on first access and kept for the fragment's whole life, so its feedItems survive
     * view re-creation; onCreateView only rebinds its adapter to the new RecyclerView.
     */
    val mActivityController: ActivityController by lazy {
        ActivityController()
    }

    private var mPageRequestInFlight: Boolean = false
    /**
     * Becomes true after the first permission request. Before that request
     * shouldShowRequestPermissionRationale is also false, so permissionForeverDenied must not
     * treat that case as a permanent denial.
     */
    private var recordPermissionRequested = false

    /**
     * Both realtime controllers exist only between onResume and onPause, so the null-safe calls in
     * the visibility callbacks ignore events that arrive outside that window.
     */
    var feedRTUController: FeedRealtimeUpdatesController? = null
    var mediaFeedRTUController: MediaRealtimeUpdatesController? = null

    /**
     * Attached to and detached from the RecyclerView in registerHandlers and unregisterHandlers;
     * it drives the controller's visibility callbacks handled below.
     */
    val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    lateinit var mViewModel : FeedViewModel

    lateinit var mBinding: FragmentGroupFeedLayoutBinding

    /**
     * Set from the sticky LoggedInState in onCreateView or in the event handler; onCommentAction
     * reads it and throws if no logged-in user has been seen.
     */
    lateinit var mUserModel : User

    lateinit var commentBoxController: PopupCommentBoxController

    /**
     * Rebuilt on every resume and stopped on pause, and also before the comment box opens.
     */
    private var playbackCoordinator: VoiceNotesPlaybackCoordinator? = null

    /**
     * One-shot listener: after the next model build it scrolls the list by 50 px so the change is
     * visible, then removes itself, so each registration fires once.
     */
    val autoScrollerOnRevealOlderFeed = object : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {
            mBinding.recyclerView.smoothScrollBy(0, 50)
            mActivityController.removeModelBuildListener(this)
        }
    }

    /**
     * One-shot listener: after the first build it jumps to adapter position 0, which the reversed
     * layout places at the bottom edge, then removes itself.
     */
    val autoScrollerOnFirstLoad = object : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {
            mBinding.recyclerView.scrollToPosition(0)
            mActivityController.removeModelBuildListener(this)
        }
    }

    private lateinit var mInstantAlbumsLayoutCoordinator: InstantAlbumsLayoutCoordinator


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity().application as JoyApplication).applicationComponent.inject(this)

        mJoyAnalytics.trackEnterScreenEvent("Activity", null)


        // Scoped to this fragment, so the same FeedViewModel instance survives configuration
        // changes while its owner lives.
        JoyApplication.getInstance().applicationComponent.let {
            mViewModel = ViewModelProviders.of(
                this,
                FeedViewModel.Factory(it)
            ).get(FeedViewModel::class.java)
        }
        // Each emission carries the whole feed and replaces the controller's list; see
        // updateFeedEntries for the scroll behaviour it triggers.
        mViewModel.feedEntriesLiveData.observe(this, Observer {
            updateFeedEntries(it)
        })

        mViewModel.newEntriesLiveData.observe(this, Observer { hasNewData ->
        })


        // The value is a pair of flags. The loader is shown exactly while the first flag is true,
        // and the second flag is passed on unchanged.
        mViewModel.loadingStateLiveData.observe(this, Observer {
            val(isLoading, isInitialPage) = it
            if (isLoading) {
                mActivityController.showPaginationLoader(true, isInitialPage)
            } else {
                mActivityController.showPaginationLoader(false, isInitialPage)
            }
        })

        // Scoped to the host activity, so this coordinator and its state are shared with other
        // fragments of the same activity; the cast throws if the fragment is not attached.
        mInstantAlbumsLayoutCoordinator =
            ViewModelProviders.of(activity as FragmentActivity).get(InstantAlbumsLayoutCoordinator::class.java)

        mInstantAlbumsLayoutCoordinator.instantAlbumStateLiveData.observe(this,
            Observer {
                adjustLayoutForInstantAlbums(it)
            }
        )


    }

    /**
     * Only a visible state changes the controller: it turns on a bottom spacer as tall as the
     * collapsed height and rebuilds the models. A null or hidden state leaves the current spacer
     * settings as they are.
     */
    private fun adjustLayoutForInstantAlbums(it: InstantAlbumsLayoutCoordinator.InstantAlbumsState?) {
        if (it != null && it.visible) {
            mActivityController.showBottomSpacer = true
            mActivityController.bottomSpacerHeight = it.collapsedHeight
            mActivityController.requestModelBuild()
        }
    }

    override fun getTitleString(): Int = R.string.title_tab_feed


    override fun onCreateView( inflater: LayoutInflater,  container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the fragment container attaches the returned root
        // view.
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_group_feed_layout, container, false)


        // Read directly because EventBus registration happens only in onResume, and mUserModel
        // would otherwise stay unset until then.
        val event = mEventBus.getStickyEvent(LoggedInState::class.java)
        if (event != null && event.user != null) {
            mUserModel = event.user!!
        }

        mBinding.recyclerView.adapter = mActivityController.adapter


        // With reverseLayout and stackFromEnd, item 0 is drawn at the bottom and a short list sits
        // against the bottom edge.
        val layout = LinearLayoutManager(context)
        layout.reverseLayout = true
        layout.stackFromEnd = true

        mBinding.recyclerView.layoutManager = layout

        // A new comment box controller is made for each view. Its recyclerView is also set in
        // onResume and cleared in onPause.
        commentBoxController = PopupCommentBoxController(requireContext(), this)
        commentBoxController.recyclerView = mBinding.recyclerView

        // add enough spacing such that comments and cards at the bottom of the
        // list can be seen and scrolled past the bottom toolbar.
        mBinding.root.doOnPreDraw {
            // doOnPreDraw runs once just before the first draw. For example, a 16 px margin and a
            // 56 px toolbar give 16*2+56 = 88 px of spacer.
            val sp24 = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2 +
                        resources.getDimensionPixelSize(R.dimen.bottom_toolbar_height)

            mActivityController.bottomButtonSpacerHeight = sp24
        }


        return mBinding.root
    }

    /**
     * Picks the scroll behaviour before rebuilding. An empty controller takes the first-load jump.
     * A change in size, e.g. 20 to 40 entries after a page load, takes the 50 px nudge. An equal
     * size, e.g. 20 to 20 after a like, keeps the position.
     */
    private fun updateFeedEntries(feedList: List<FeedViewModel.FeedEntryModel>) {
        if (mActivityController.feedItems.size == 0) {
          mActivityController.addModelBuildListener(autoScrollerOnFirstLoad)
        } else {
          if (mActivityController.feedItems.size != feedList.size) {
            mActivityController.addModelBuildListener(autoScrollerOnRevealOlderFeed)
          }
        }
        // Copied into a new mutable list so the controller holds its own list, separate from the
        // LiveData value.
        mActivityController.feedItems = feedList.toMutableList()
        mActivityController.requestModelBuild()
    }

    /**
     * Being sticky, this is redelivered with the last login state on each registration in
     * onResume; user!! throws if the event carries no user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: LoggedInState) {
        mUserModel = event.user!!
        mActivityController.setLoggedInUser(mUserModel)
        refetchData(true)
    }

    /**
     * Resets the feed when the current group's id differs from the view model's, or the first time
     * this fragment instance sees a group. For example, a view model that outlived a recreated
     * fragment with the same id still triggers one reset, because groupInitialized starts false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: ApplicationModel) {

        val group = event.currentGroup

        if (group != null) {
            if (!(mViewModel.currentGroupId?.equals(group.id) ?: false) or !groupInitialized) {

                val groupModel = group.firestoreGroup
                mViewModel.setGroup(groupModel)

                // Clearing the list hides the old group's cards and makes the next
                // updateFeedEntries take the first-load path.
                mActivityController.feedItems = mutableListOf()
                mActivityController.requestModelBuild()


                groupInitialized = true
            }
        }

    }

    /**
     * Held per fragment instance, not in the view model, so it resets whenever the fragment is
     * recreated.
     */
    private var groupInitialized = false

    private fun refetchData(forceRefresh: Boolean) {
        // forceRefresh hides the initial-page loader. Otherwise the loader is shown. Whether more
        // pages remain stays as the feed last reported it.
        val hasMoreData = mViewModel.loadingStateLiveData.value?.second ?: true
        // Changes only the loader on the controller; both callers here pass true.
        if (forceRefresh) {
            mActivityController.showPaginationLoader(false, hasMoreData)
        } else {
            mActivityController.showPaginationLoader(true, hasMoreData);
        }
    }

    /**
     * Not sticky, so it arrives only while the fragment is registered between onResume and
     * onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ActivityNotificationReceivedEvent) {
        refreshFeed()
    }

    private fun refreshFeed() {
        refetchData(true)
    }


    override fun onResume() {
        super.onResume()

        // Restores the reference that onPause cleared.
        commentBoxController.recyclerView = mBinding.recyclerView

        // EventBus delivers stored sticky events during register, so the LoggedInState and
        // ApplicationModel handlers run here, before registerHandlers.
        mEventBus.register(this)

        registerHandlers()
    }

    /**
     * Each attachment here is paired with a removal in unregisterHandlers. The realtime
     * controllers are built fresh on every resume and share the fragment's view model.
     */
    private fun registerHandlers() {
        epoxyVisibilityTracker.attach(mBinding.recyclerView)

        playbackCoordinator = VoiceNotesPlaybackCoordinator(requireContext())

        mActivityController.visibilityTracker = this
        mActivityController.listener = this
        mActivityController.playbackCoordinator = playbackCoordinator

        feedRTUController = FeedRealtimeUpdatesController(mViewModel)
        mediaFeedRTUController = MediaRealtimeUpdatesController(mViewModel)

        mBinding.recyclerView.addOnScrollListener(scrollListener)

        mBinding.quickScroll.setOnClickListener {
            onQuickReturnClicked()
        }
    }

    /**
     * No-op while the RecyclerView has no layout manager. After the jump the button is hidden
     * directly because position 0 is now in view.
     */
    private fun onQuickReturnClicked() {
        val rv = mBinding.recyclerView

        val lm = rv.layoutManager

        if (lm != null) {
            lm.scrollToPosition(0)
            mBinding.quickScroll.visibility = View.GONE
        }
    }

    fun EpoxyRecyclerView.withModels(buildModelsCallback: EpoxyController.() -> Unit) {
        setControllerAndBuildModels(object : EpoxyController() {
            override fun buildModels() {
                buildModelsCallback()
            }
        })
    }

    /**
     * Shows the quick-scroll button only when the list comes to rest away from position 0. The
     * check runs at idle state only, so the button does not flicker during a fling.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager

                    if (lm != null) {
                        if (lm.findFirstVisibleItemPosition() == 0) {
                            mBinding.quickScroll.visibility = View.GONE
                        } else {
                            mBinding.quickScroll.visibility = View.VISIBLE
                        }
                    }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    override fun onPause() {
        commentBoxController.recyclerView = null
        // Unregistering here stops event delivery while paused, matching the register call in
        // onResume.
        mEventBus.unregister(this)
        unregisterHandlers()
        super.onPause()
    }

    /**
     * Undoes registerHandlers. The realtime controllers stop listening and are dropped so the next
     * resume creates fresh ones.
     */
    private fun unregisterHandlers() {
        mBinding.recyclerView.removeOnScrollListener(scrollListener)
        mBinding.quickScroll.setOnClickListener(null)

        mActivityController.visibilityTracker = null

        epoxyVisibilityTracker.detach(mBinding.recyclerView)
        playbackCoordinator?.stopPlayback()
        mActivityController.playbackCoordinator = null
        mActivityController.listener = null

        feedRTUController?.stopListening()
        feedRTUController = null

        mediaFeedRTUController?.stopListening()
        mediaFeedRTUController = null

    }


    /**
     * Paging request from the controller. The loaded page comes back through feedEntriesLiveData,
     * and the change in size triggers the nudge listener.
     */
    override fun onFetchMoreData() {
        loadNextPage()
    }

    fun loadNextPage() {
        mPageRequestInFlight = true
        mViewModel.loadMore()
    }

    override fun onAlbumVisibilityStateChanged(modelView: AlbumSharedFeedEntry, visibilityState: Int) {

    }

    /**
     * Media cards go to the feed realtime controller. Single-media, comment and multiple-media
     * entries go to the media realtime controller through the three overloads below, chosen by the
     * entry's static type.
     */
    override fun onMediaVisibilityStateChanged(modelView: GroupPhotoItemDetailsModelView, visibilityState: Int) {
        feedRTUController?.onVisibilityStateChanged(modelView as PhotoItemDetailsModelView, visibilityState)
    }

    override fun onSingleMediaVisibilityChanged(modelView: MediaFeedEntry, visibilityState: Int) {
        mediaFeedRTUController?.onVisibilityStateChanged(modelView, visibilityState)
    }

    override fun onSingleMediaVisibilityChanged(modelView: CommentFeedEntry, visibilityState: Int) {
        mediaFeedRTUController?.onVisibilityStateChanged(modelView, visibilityState)
    }

    override fun onSingleMediaVisibilityChanged(modelView: MultipleMediaFeedEntry, visibilityState: Int) {
        mediaFeedRTUController?.onVisibilityStateChanged(modelView, visibilityState)
    }

    /**
     * Opens the shared album inside the current group with a 4:3 cover ratio; nothing happens when
     * no group is current.
     */
    override fun onAlbumEntryClicked(clickedView: View?, model: AlbumSharedFeedEntryModel_, position: Int, targetAlbum: String) {
        val group = mApplicationModel.currentGroup

        if (group != null) {
            val album = Intent(activity, AlbumNewActivity::class.java)
            album.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, group.id)
            album.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, targetAlbum)
            album.putExtra(AlbumNewActivity.EXTRA_COVER_ASPECT_RATIO, (4.0f/3.0f))
            startActivity(album)
        }
    }

    /**
     * Opens the first media with a shared-element transition. The container defaults to the group
     * and becomes the first album of that media when it has any. For example, albums ["a1","a2"]
     * give ALBUM with id "a1", while null or empty gives GROUP with the group id.
     */
    override fun onMediaEntryClicked(clickedView: View?, model: CommentFeedEntryModel_, position: Int, id: String) {
        context?.let { ctx ->
            val group = mApplicationModel.currentGroup

            if (group != null) {

                model.feedEntry().entry.media?.let { media ->
                    if (media.isNotEmpty()) {
                        var item = media[0]

                        var containerType = AlbumNewViewModel.ContainerType.GROUP
                        var containerId = group.id

                        item.albums?.let {
                            if (it.isNotEmpty()) {
                                containerType = AlbumNewViewModel.ContainerType.ALBUM
                                containerId = it[0]
                            }
                        }

                        val intent = MediaSingleDetailsActivity.createIntent(ctx, model.media()[0], position, containerType, containerId)

                        // The transition uses R.id.image_photo inside the clicked view;
                        // clickedView!! throws when the click comes without a view.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            requireActivity(), clickedView!!.findViewById(R.id.image_photo), MediaSingleDetailsActivity.MEDIA_VIEW
                        )


                        ActivityCompat.startActivity(ctx, intent, options.toBundle())
                    }
                }
            }
        }
    }

    /**
     * The album id extra is added only when id is non-empty; otherwise AlbumNewActivity receives
     * the group id alone.
     */
    override fun onMultipleMediaEntryClicked(clickedView: View?, model: MultipleMediaFeedEntryModel_, position: Int, id: String) {
        val group = mApplicationModel.currentGroup

        if (group != null) {
            val album = Intent(activity, AlbumNewActivity::class.java)
            album.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, group.id)
            if (!StringUtils.isEmpty(id)) {
                album.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, id)
            }
            album.putExtra(AlbumNewActivity.EXTRA_COVER_ASPECT_RATIO, (4.0f/3.0f))
            startActivity(album)
        }
    }

    /**
     * Same shared-element launch as onMediaEntryClicked, but the container is always the current
     * group.
     */
    override fun onThumbnailClicked(model: GroupPhotoItemDetailsModelViewModel_?, clickedView: View?, position: Int) {
        context?.let {
            val group = mApplicationModel.currentGroup

            if (group != null) {
                if (model != null) {
                    model.media()?.let { media ->
                        val type = AlbumNewViewModel.ContainerType.GROUP
                        val id = group.id
                        val intent = MediaSingleDetailsActivity.createIntent(it, media, position, type, id)
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            requireActivity(), clickedView!!.findViewById(R.id.image_photo), MediaSingleDetailsActivity.MEDIA_VIEW
                        )

                        ActivityCompat.startActivity(it, intent, options.toBundle())
                    }
                }
            }
        }
    }

    override fun onCommentAction(clickedView: View?, model: GroupPhotoItemDetailsModelViewModel_?, position: Int) {

        // Uses the user's avatarUri when set, otherwise the user object itself.
        val avatar = if (mUserModel.avatarUri != null) mUserModel.avatarUri else mUserModel

        // Playback is stopped before the comment box opens. Both clickedView!! and model!! throw
        // on null.
        playbackCoordinator?.stopPlayback()

        commentBoxController.onCommentBoxRequested(clickedView!!, model!!.media(), avatar, model.likedByMe())

    }

    override fun onDeleteComment(mediaId: String, position: Int, model: CommentModel) {

        // The group comes from the view model, not from the current ApplicationModel, so the call
        // is skipped until setGroup has run.
        val group = mViewModel.currentGroupId

        if (group != null) {
            mViewModel.deleteComment(group, mediaId, model.id)
        }
    }

    override fun onToggleLike(mediaId: String, groupId: String, position: Int, likedByMe: Boolean) {
        // Sends the inverse of the current liked state, for the groupId passed in by the card.
        mViewModel.likeMedia(groupId, mediaId, !likedByMe)
    }

    /**
     * Both onAddComment and onAddVoiceNote open the details screen in the group container.
     * onAddComment passes further arguments to createIntent that onAddVoiceNote leaves at their
     * defaults.
     */
    override fun onAddComment(media: Media, groupId: String, position: Int) {
        if (mApplicationModel.currentGroup != null) {
            val type = AlbumNewViewModel.ContainerType.GROUP

            val intent = MediaSingleDetailsActivity
                .createIntent(
                    requireContext(),
                    media, position,
                    type, groupId,
                    true,
                    null,
                    true)

            ActivityCompat.startActivity(requireContext(), intent, null)
        }
    }

    override fun onAddVoiceNote(media: Media, groupId: String, position: Int) {
        if (mApplicationModel.currentGroup != null) {
            val type = AlbumNewViewModel.ContainerType.GROUP

            val intent = MediaSingleDetailsActivity
                .createIntent(
                    requireContext(),
                    media, position,
                    type, groupId)

            ActivityCompat.startActivity(requireContext(), intent, null)
        }
    }



    /**
     * Launches only when the model, its media id, a context and a current group are all present.
     */
    override fun onViewAllComments(model: GroupPhotoItemDetailsModelViewModel_?, clickedView: View?, position: Int) {
        model?.let {
            model.media()?.id?.let {
                context?.let { ctx ->
                    val group = mApplicationModel.currentGroup
                    if (group != null) {
                        model.media()?.let { media ->
                            val type = AlbumNewViewModel.ContainerType.GROUP
                            val id = group.id
                            val intent =
                                MediaSingleDetailsActivity.createIntent(ctx, media, position, type, id, true)
                            ActivityCompat.startActivity(ctx, intent, null)
                        }
                    }
                }
            }
        }
    }

    override fun onViewAllLikes(model: GroupPhotoItemDetailsModelViewModel_?, clickedView: View?, position: Int) {
        model?.let {
            // fragmentManager is null when the fragment is detached, and then no sheet is shown.
            fragmentManager?.let {
                val sheet = LikesBottomSheetDialogFragment(model.media().groupId, model.media().id)
                sheet.show(it, sheet.tag)
            }
        }
    }

    // /////////////////////////////////////
    // CommentBoxListener Implementation  //
    // /////////////////////////////////////

    override fun onCommentBoxOpen() {
    }

    override fun onCommentBoxClose() {
    }

    /**
     * Like onSubmitVoiceNote and onLikeToggled, this uses the view model's group id and does
     * nothing until a group is set.
     */
    override fun onSubmitComment(mediaId: String, text: String) {

        val group = mViewModel.currentGroupId

        if (group != null) {
            mViewModel.createComment(group, mediaId, text)
        }

    }

    override fun onEditComment() {}

    /**
     * When the permission is permanently denied, nothing is requested; the settings dialog has
     * already been shown inside permissionForeverDenied. Setting the flag after the first request
     * lets later checks count a refusal as permanent.
     */
    override fun requestRecordingStart() {
        if (!permissionForeverDenied()) {
            startRecordingWithPermissionCheck()
            recordPermissionRequested = true
        }
    }

    /**
     * Runs once RECORD_AUDIO is held; it tells the comment box that recording may begin.
     */
    @NeedsPermission("android.permission.RECORD_AUDIO")
    fun startRecording() {
        commentBoxController.onRecordingAllowed()
    }

    override fun onSubmitVoiceNote(media: String, audioFilePath: String) {

        val group = mViewModel.currentGroupId

        if (group != null) {
            mViewModel.createAudioVoiceNote(group, media, audioFilePath)
        }

    }

    override fun onLikeToggled(media: String, toggleOn: Boolean) {
        val group = mViewModel.currentGroupId

        if (group != null) {
            mViewModel.likeMedia(group, media, toggleOn)
        }
    }

    // Returns true when a voice note permission can no longer be requested (or there is no activity),
    // in which case the user is offered to open the app settings.
    private fun permissionForeverDenied(): Boolean {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Starts true so that a missing activity returns true; it is reset to false as soon as an
        // activity exists.
        var somePermissionsForeverDenied = true

        activity?.let { activity ->
            somePermissionsForeverDenied = false
            for (s in permissions) {
                // For example, before any request a permission that is not granted has no
                // rationale and is not counted because the flag is false. After the user picks
                // never ask again, the rationale is false, the permission is not granted and the
                // flag is true, so the method returns true.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, s)) {
                    Log.e(Companion.TAG, "denied: $s")
                } else {
                    if (ActivityCompat.checkSelfPermission(activity, s) == PackageManager.PERMISSION_GRANTED) {
                        Log.e(Companion.TAG, "allowed: $s")

                    } else if (recordPermissionRequested) {
                        // set to never ask again
                        Log.e(Companion.TAG, "set to never ask again: $s")
                        // A single requested permission that is neither granted nor eligible for a
                        // rationale is enough to return true and offer the settings dialog.
                        somePermissionsForeverDenied = true
                    }
                }
            }

            if (somePermissionsForeverDenied) {
                JoyAppDialogHelper.showConfirmationDialog(activity,
                    R.string.voicenote_permissions_title,
                    getString(R.string.voicenote_permissions_message),
                    getString(R.string.voicenote_permission_cancel),
                    getString(R.string.voicenote_permission_open_settings),
                    object : JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                        override fun onPositiveConfirmation() {
                            val i = Intent()
                            // Opens this app's details page in the system settings, where the user
                            // can grant the permission by hand.
                            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            i.data = Uri.parse("package:co.ixletro.joyapp")
                            startActivity(i)
                        }
                    })
            }
        }
        return somePermissionsForeverDenied
    }

    companion object {

        /**
         * Log tag used by the permission checks above.
         */
        val TAG = "FeedGroupFragment"
    }

}
