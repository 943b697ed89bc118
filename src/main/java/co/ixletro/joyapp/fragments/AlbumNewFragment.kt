/*
 * Shows the media of one album, or of a whole group when no album id is passed, in a RecyclerView
 * whose items come from a MediaListController fed by an activity-scoped AlbumNewViewModel.
 * onCreateView reads the arguments, builds the view models and wires LiveData observers that
 * refill the list, update the title and cover, gate paging and drive the upload sticky bar.
 * onResume and onPause attach and detach the click listeners, visibility tracking and the video
 * and voice-note playback helpers; registerListeners creates new helpers on each resume.
 * configureRecyclerLayout switches between one and three columns. The view model's
 * currentlyFocusedPosition ties the item clicks, the postponed enter transition and the
 * shared-element mapping together.
 */
package co.ixletro.joyapp.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.ActivityRequestCodes
import co.ixletro.joyapp.activities.AlbumNewActivity
import co.ixletro.joyapp.activities.BaseActivity
import co.ixletro.joyapp.activities.EditAlbumActivity
import co.ixletro.joyapp.activities.UploadQueueActivity
import co.ixletro.joyapp.databinding.FragmentAlbumNewBinding
import co.ixletro.joyapp.fragments.controllers.PopupCommentBoxController
import co.ixletro.joyapp.fragments.controllers.RealtimeUpdatesController
import co.ixletro.joyapp.fragments.controllers.VideoPlaybackTracker
import co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController
import co.ixletro.joyapp.fragments.controllers.VoiceNotesPlaybackCoordinator
import co.ixletro.joyapp.fragments.epoxy.models.PhotoItemModelViewModel_
import co.ixletro.joyapp.fragments.epoxy.models.album.MediaListController
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelViewModel_
import co.ixletro.joyapp.fragments.viewmodels.MenuItem
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig
import co.ixletro.joyapp.fragments.viewmodels.creation.UploadProgressReport
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel
import co.ixletro.joyapp.fragments.viewmodels.upload.CompletedUploadsViewModel
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.joyapp.utils.ToastUtils
import co.ixletro.joyapp.views.EpoxyEnhancedBehaviorRV
import co.ixletro.model.User
import co.ixletro.pagination.FirestorePagination
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.exceptions.RepositoryException
import co.ixletro.repository.exceptions.RepositoryExceptionType
import co.ixletro.services.album_creation.model.AlbumImporterStatus
import co.ixletro.services.album_creation.model.ThirdPartyAlbum
import co.ixletro.services.upload.MediaUploadTracker
import co.ixletro.viewmodels.AlbumMetaModel
import co.ixletro.viewmodels.BaseMediaModel
import co.ixletro.viewmodels.CommentModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.VisibilityState
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class AlbumNewFragment : BaseFragment(), 
                         MediaListController.Listener, 
                         PopupCommentBoxController.CommentBoxListener,
                         MediaListController.VisibilityCallback{

    /**
     * The ordinal of each constant is used as a tab index in layoutSelector: THREE_COLUMNS is tab
     * 0 and ONE_COLUMN is tab 1. Reordering the constants changes which tab maps to which layout.
     */
    enum class LayoutType {
        THREE_COLUMNS,
        ONE_COLUMN
    }

    /**
     * These ids are turned into strings for MenuItem and parsed back with toInt in
     * handleSelectedOption, so each must stay a distinct integer.
     */
    private val ITEM_ID_ADD_MEDIA = 5
    private val ITEM_ID_EDIT = 1
    private val ITEM_ID_DELETE_ALBUM = 4

    /**
     * Rebuilt from scratch on every options click; it only holds the items of the most recent
     * menu.
     */
    private var mPopupMenuOptions: MutableList<MenuItem>? = null

    /**
     * Obtained with the activity as scope, so it outlives this fragment's view.
     * currentlyFocusedPosition therefore survives while the view is destroyed and recreated within
     * the same activity.
     */
    lateinit var mAlbumViewModel: AlbumNewViewModel
    lateinit var mBinding: FragmentAlbumNewBinding
    private var mMediaListController: MediaListController? = null
    private lateinit var mUploadProgressViewModel: UploadOverallProgressViewModel
    private lateinit var mCommentBoxController:PopupCommentBoxController
    /**
     * Required argument: onCreateView throws through !! if the group id is missing.
     */
    lateinit var mGroupId: String
    /**
     * Null selects the group-wide container, and isAllAlbum is derived from it in onCreateView.
     */
    var mAlbumId: String? = null
    var mCoverAspectRatio: Float? = null
    var isAllAlbum = false
    private lateinit var mRealtimeUpdatesController: RealtimeUpdatesController
    private var playbackCoordinator: VoiceNotesPlaybackCoordinator? = null
    /**
     * Filled by the loggedInUserAvatarLiveData observer. onCommentAction dereferences it with !!,
     * so a comment action needs this value to have arrived first.
     */
    var mUserModel: User? = null
    /**
     * Created lazily by configureRecyclerLayout. It is compared with the RecyclerView's own
     * manager to decide whether a new one must be built and attached.
     */
    var layoutManager: GridLayoutManager? = null
    /**
     * The default layout. On the first configureRecyclerLayout call it also selects tab 1 through
     * its ordinal.
     */
    private var mLayoutType = LayoutType.ONE_COLUMN

    /**
     * Replaced with a new tracker in registerListeners and set to null in unregisterListeners, so
     * it is null while the fragment is paused.
     */
    internal var videoPlaybackTracker: VideoPlaybackTracker? = null

    @Inject
    lateinit var mEventBus: EventBus

    @Inject
    lateinit var mUploadTracker: MediaUploadTracker

    /**
     * Attached to the RecyclerView in registerListeners and detached in unregisterListeners.
     */
    val epoxyVisibilityTracker = EpoxyVisibilityTracker()
    /**
     * False while the last page is still loading, so onFetchNextPage does not ask for another page
     * until that load finishes.
     */
    private var primaryDataAllowsPagination = true
    /**
     * Set on the first recording request. Before any request, shouldShowRequestPermissionRationale
     * also returns false, so the never-ask-again check is only meaningful from the second request
     * on.
     */
    private var recordingPermissionRequested = false

    /**
     * Only a missing album document closes the screen. Every other error, and any error that is
     * not a RepositoryException, is ignored here.
     */
    private fun handleModelError(error: Throwable?) {
        if(error is RepositoryException){
            val e = error as RepositoryException?
            if (e != null) {
                if(e.type == RepositoryExceptionType.DOCUMENT_DOES_NOT_EXISTS && e.expectedDocumentClass == AlbumFirestore::class.java){
                    activity?.finish()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_album_new, container, false)

        // Both ids come from the arguments built in createInstance.
        mAlbumId = arguments?.getString(AlbumNewActivity.EXTRA_ALBUM_ID)
        mGroupId = arguments?.getString(AlbumNewActivity.EXTRA_GROUP_ID)!!

        if (mAlbumId == null) {
            isAllAlbum = true
        } else {
            isAllAlbum = false
        }

        // This is null only when the fragment has no arguments at all. A missing key yields 0f,
        // which the ratio step further down skips.
        mCoverAspectRatio = arguments?.getFloat(AlbumNewActivity.EXTRA_COVER_ASPECT_RATIO)
        if (mCoverAspectRatio == null) {
            throw Exception("Null EXTRA_COVER_ASPECT_RATIO passed as parameter")
        }
        // The group-wide view (no album id) uses GROUP; a single album uses ALBUM.
        val mContainerType = if (isAllAlbum) AlbumNewViewModel.ContainerType.GROUP else AlbumNewViewModel.ContainerType.ALBUM

        val factory = AlbumNewViewModel.Factory(mGroupId, mAlbumId, mContainerType, JoyApplication.getInstance()!!.applicationComponent)
        // Activity scope: a fragment recreated in the same activity gets the existing view model
        // back, and the factory is then not used again.
        mAlbumViewModel = ViewModelProviders.of(requireActivity(), factory)[AlbumNewViewModel::class.java]
        // Album list controller
        mMediaListController = MediaListController()
        // Seeds the controller with a User kept from an earlier view of this fragment instance, if
        // any. The observer below replaces it with the second value of the pair once it arrives.
        mMediaListController?.loggedInUserAvatarUri = mUserModel
        mBinding.recyclerView.adapter = mMediaListController?.adapter

        // The pair carries the User first and the avatar value second. The avatar goes to the list
        // controller, and the user is kept for onCommentAction.
        mAlbumViewModel.loggedInUserAvatarLiveData.observe(viewLifecycleOwner, {
            mMediaListController?.loggedInUserAvatarUri = it.second
            mUserModel = it.first
        })

        // Data
        mAlbumViewModel.albumMetaLiveData.observe(viewLifecycleOwner, {
            updateAlbumMeta(it)
        })
        // Each emission replaces the whole media list in the controller; see updateAlbumMedia.
        mAlbumViewModel.mediaListLiveData.observe(viewLifecycleOwner, {
            updateAlbumMedia(it)
        })
        mAlbumViewModel.mediaListLiveData.observe(viewLifecycleOwner, {
            updateAlbumMedia(it)
        })

        mAlbumViewModel.errorLiveData.observe(viewLifecycleOwner, this::handleModelError)
        // When dataAggregator is null nothing is observed, and primaryDataAllowsPagination keeps
        // its initial true. Example: lastPageState LOADING gives pagination false and a
        // loading-more row requested; any other state reverses both.
        mAlbumViewModel.dataAggregator?.loadingStateLiveData?.observe(viewLifecycleOwner, {
            primaryDataAllowsPagination = it.lastPageState != FirestorePagination.DataLoadingState.LOADING
            mMediaListController?.loadingMore = it.lastPageState == FirestorePagination.DataLoadingState.LOADING
            mMediaListController?.requestModelBuild()
        })

        // A ratio of 0f is skipped, so the cover keeps its layout default until updateAlbumMeta
        // applies the album's own ratio.
        if(null != mCoverAspectRatio) {
            if (mCoverAspectRatio != 0.0f) {
                mBinding.coverImage.ratio = mCoverAspectRatio!!
            }
        }

        // Floating action bar
        mBinding.albumActionBarFloating.setShowAddButton(true)

        // Needs mMediaListController to exist, because it takes the span lookup from it and
        // requests a model build.
        configureRecyclerLayout()

        mCommentBoxController = PopupCommentBoxController(requireContext(), this)

        // When the list is returning from a media detail screen with a focused item, the enter
        // transition waits. recyclerAutoScroller starts it once a layout pass has that item.
        prepareTransitions()
        if(mAlbumViewModel.currentlyFocusedPosition != RecyclerView.NO_POSITION){
            // Postpone the transition till the data arrives
            postponeEnterTransition()
        }

        // Tracking upload progress, to show overall upload progress in the sticky bar
        val joyApplication = requireActivity().application as JoyApplication
        // Unlike the album view model, this one is scoped to the fragment itself.
        val factory1 = UploadOverallProgressViewModel.Factory(joyApplication.applicationComponent)
        mUploadProgressViewModel =
            ViewModelProviders.of(this, factory1)[UploadOverallProgressViewModel::class.java]
        mUploadProgressViewModel.overallReportLiveData.observe(viewLifecycleOwner, {
            onUploadProgressEvent(it)
        })
        mUploadProgressViewModel.completedStateLiveData.observe(viewLifecycleOwner, {
            onCompletedUploadsViewStateChange(it)
        })

        // The group-wide view has no cover or description, so only the title and date remain.
        if(isAllAlbum){
            mBinding.coverImage.visibility = View.GONE
            mBinding.textDescription.visibility = View.GONE
            // No cover lies under the floating action bar, so the title moves below the bar.
            mBinding.textTitle.setPadding(0, resources.getDimensionPixelSize(R.dimen.album_action_bar_height), 0, 0)
        }
        return mBinding.root
    }

    /**
     * Only the exit callback does work. It maps the first shared element name to the matching
     * child view of the focused item, so the return transition animates from the right cell.
     */
    private fun prepareTransitions() {
        setEnterSharedElementCallback(object : SharedElementCallback() {})
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementsArrived(
                sharedElementNames: List<String>?,
                sharedElements: List<View>?,
                listener: SharedElementCallback.OnSharedElementsReadyListener?
            ) {
                super.onSharedElementsArrived(sharedElementNames, sharedElements, listener)
            }

            override fun onMapSharedElements(names: List<String>?, sharedElements: MutableMap<String, View>?) {
                val recyclerView = mBinding.recyclerView

                // findViewByPosition returns null when the focused item is not laid out. The
                // mapping is then left as the framework passed it.
                val holder = recyclerView.layoutManager?.findViewByPosition(mAlbumViewModel.currentlyFocusedPosition)

                if(null != holder){
                    // Names containing the video marker map to the TextureView that plays the
                    // video; all others map to the photo ImageView.
                    if(names!![0].contains("video_detail_transition")){
                        //Map the first shared element name to the child TextureView.
                        sharedElements!![names[0]] =  holder.findViewById(R.id.texture_view)
                        Log.d("Transition", "AlbumNewFragment.setExitSharedElementCallback() transition name=" + names[0]  + " InstanceID: " + System.identityHashCode(sharedElements[names[0]]))
                    }else{
                        //Map the first shared element name to the child ImageView.
                        sharedElements!![names[0]] =  holder.findViewById(R.id.image_photo)
                        Log.d("Transition", "AlbumNewFragment.setExitSharedElementCallback() transition name=" + names[0]  + " InstanceID: " + System.identityHashCode(sharedElements[names[0]]))
                    }
                }
            }
        })
    }

    /**
     * Later ?. calls on the controller do nothing until the next onCreateView creates a new one.
     */
    override fun onDestroyView() {
        mMediaListController = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Update layout and decorations based on desired layout type
     */
    private fun configureRecyclerLayout() {
        // The old span lookup belongs to the controller of a possibly destroyed view. It is
        // cleared before a new lookup is assigned in the when below.
        layoutManager?.spanSizeLookup = null
        // True on the first call and after every view recreation, because a freshly inflated
        // RecyclerView has no manager. A new GridLayoutManager is then built for the new view.
        if(layoutManager != mBinding.recyclerView.layoutManager){
            // The recycler view doesn't use our layout manager yet, create a new one and attach it.
            layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
            // When the RecyclerView is detached from its window, its children are recycled into
            // the pool instead of being kept.
            layoutManager?.setRecycleChildrenOnDetach(true)
            mBinding.recyclerView.layoutManager = layoutManager
            // onFinishInteraction reports an idle scroll state to the video tracker, so playback
            // is re-evaluated when the user stops interacting.
            mBinding.recyclerView.wrapParamBehavior(object : EpoxyEnhancedBehaviorRV.BehaviorCallback {
                override fun onFinishInteraction() {
                    videoPlaybackTracker?.onScrollStateChanged(mBinding.recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                }
            })
        }

        when (mLayoutType) {
            LayoutType.ONE_COLUMN -> {
                // The first visible position is captured before the span change and restored
                // afterwards, so switching layouts keeps the same item at the top.
                val scrollPosition = layoutManager!!.findFirstVisibleItemPosition()

                mMediaListController?.itemsPerRow = MediaListController.ItemsPerRow.ONE
                layoutManager?.spanSizeLookup = mMediaListController?.spanSizeLookup
                layoutManager?.spanCount = 1

                // The grid spacing decoration applies only in three-column mode.
                mBinding.recyclerView.removeItemDecoration(mGridLayoutDecoration)
                layoutManager?.scrollToPosition(scrollPosition)
            }
            LayoutType.THREE_COLUMNS -> {
                val scrollPosition = layoutManager!!.findFirstVisibleItemPosition()

                mMediaListController?.itemsPerRow = MediaListController.ItemsPerRow.THREE
                layoutManager?.spanSizeLookup = mMediaListController?.spanSizeLookup
                layoutManager?.spanCount = GRID_SPAN_COUNT

                // Paired with the removal in the ONE_COLUMN branch, so switching back and forth
                // leaves at most one grid decoration attached.
                mBinding.recyclerView.addItemDecoration(mGridLayoutDecoration)
                layoutManager?.scrollToPosition(scrollPosition)
            }
        }

        mMediaListController?.requestModelBuild()
        // Keeps the tab in step with mLayoutType. On the first call, from onCreateView,
        // layoutSelectorListener is not registered yet, so selecting tab 1 here does not call back
        // into this method.
        if (mLayoutType.ordinal != mBinding.layoutSelector.selectedTabPosition) {
            val tabAt = mBinding.layoutSelector.getTabAt(mLayoutType.ordinal)
            tabAt?.select()
        }
    }

    /**
     * A new ArrayList is filled each time, so the controller holds its own list rather than the
     * one held by the LiveData.
     */
    private fun updateAlbumMedia(mediaModels: List<BaseMediaModel>) {
        mMediaListController?.clearModels()
        mMediaListController?.mediaItems = ArrayList()
        mMediaListController?.mediaItems?.addAll(mediaModels)
        mMediaListController?.requestModelBuild()
    }

    /**
     * PrecomputedTextCompat measures the text off the main thread (a null executor means the
     * library default). setTextFuture then waits for that result when the view is measured.
     */
    private fun updateAlbumMeta(albumMeta: AlbumMetaModel) {
        mBinding.textTitle.setTextFuture(
            PrecomputedTextCompat.getTextFuture(
                albumMeta.title as CharSequence,
                TextViewCompat.getTextMetricsParams(mBinding.textTitle),
                null
            )
        )
        mBinding.textCreatedAt.setTextFuture(
            PrecomputedTextCompat.getTextFuture(
                albumMeta.createDate as CharSequence,
                TextViewCompat.getTextMetricsParams(mBinding.textCreatedAt),
                null
            )
        )
        // Description and cover exist only for a single album. In the group-wide view those views
        // are hidden in onCreateView.
        if(!isAllAlbum) {
            mBinding.textDescription.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                    albumMeta.description as CharSequence,
                    TextViewCompat.getTextMetricsParams(mBinding.textDescription),
                    null
                )
            )
            // The album's own ratio replaces the one passed in the arguments.
            mBinding.coverImage.ratio = albumMeta.coverAspectRatio
            // Glide shows the placeholder drawable if the thumbnail fails to load.
            val req = Glide.with(this).load(albumMeta.thumbnailUri).error(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.media_thumb_placeholder
                )
            )

            req.into(mBinding.coverImage)
        }
    }

    /**
     * Teardown runs before super.onPause: the comment box loses its RecyclerView, upload progress
     * pauses, then the listeners and playback helpers are dropped.
     */
    override fun onPause() {
        mCommentBoxController.recyclerView = null
        // Stop receiving upload progress
        mUploadProgressViewModel.pause()
        unregisterListeners()
        super.onPause()
    }

    /**
     * Detaches the listeners set up in registerListeners()
     */
    private fun unregisterListeners() {
        // mRealtimeUpdatesController is lateinit and created in registerListeners. This relies on
        // onPause always following an onResume.
        mRealtimeUpdatesController.stopListening()

        mMediaListController?.visibilityTracker = null
        mMediaListController?.playbackCoordinator = null
        mMediaListController?.listener = null
        mBinding.joyUploadStickyBar.setOnClickListener(null)

        // Voice-note playback is stopped before the coordinator reference is dropped; otherwise
        // nothing would be left to stop it later.
        playbackCoordinator?.stopPlayback()
        mBinding.layoutSelector.removeOnTabSelectedListener(layoutSelectorListener)
        mBinding.albumActionBarFloating.binding.buttonBack.setOnClickListener(null)
        mBinding.albumActionBarFloating.binding.buttonAdd.setOnClickListener(null)
        epoxyVisibilityTracker.detach(mBinding.recyclerView)

        videoPlaybackTracker = null
        playbackCoordinator = null
    }

    /**
     * Listeners are registered before upload progress resumes. The cast requires an
     * AlbumNewActivity host and throws under any other activity.
     */
    override fun onResume() {
        super.onResume()

        registerListeners()

        mUploadProgressViewModel.resume()

        (activity as AlbumNewActivity).mViewState = AlbumNewActivity.ViewState.ALBUM
        mCommentBoxController.recyclerView = mBinding.recyclerView
    }

    /**
     * A new RealtimeUpdatesController, VideoPlaybackTracker and VoiceNotesPlaybackCoordinator are
     * created on every resume, so none of their state carries over from a previous resume.
     */
    private fun registerListeners() {
        mMediaListController?.listener = this
        mMediaListController?.visibilityTracker = this

        // It receives every item visibility change through onVisibilityStateChanged.
        mRealtimeUpdatesController = RealtimeUpdatesController(mAlbumViewModel)

        videoPlaybackTracker = VideoPlaybackTracker(mBinding.recyclerView)

        playbackCoordinator = VoiceNotesPlaybackCoordinator(requireContext())
        mMediaListController?.playbackCoordinator = playbackCoordinator

        mBinding.layoutSelector.addOnTabSelectedListener(layoutSelectorListener)
        // finishAfterTransition lets the activity's exit transition run before it finishes.
        mBinding.albumActionBarFloating.binding.buttonBack.setOnClickListener { v: View? -> ActivityCompat.finishAfterTransition(activity as Activity) }
        mBinding.albumActionBarFloating.binding.buttonAdd.setOnClickListener { v: View? -> onButtonAddClicked() }

        // The queue screen receives the album id under this literal key. A null id, for the
        // group-wide view, is passed as is.
        mBinding.joyUploadStickyBar.setOnClickListener { v: View? ->
            val i = Intent(activity, UploadQueueActivity::class.java)
            // The queue screen receives the album id under this literal key, with request code
            // UPLOADING_QUEUE.
            i.putExtra("EXTRA_ALBUM_ID", mAlbumId)
            startActivityForResult(i, ActivityRequestCodes.UPLOADING_QUEUE)
        }

        epoxyVisibilityTracker.attach(mBinding.recyclerView);
        // Opens the bottom options menu built in onButtonOptionsClicked.
        mBinding.albumActionBarFloating.binding.buttonOptions.setOnClickListener { onButtonOptionsClicked() }
    }

    /**
     * The selected tab index becomes the LayoutType ordinal: tab 0 gives THREE_COLUMNS and tab 1
     * gives ONE_COLUMN, then the layout is rebuilt. Reselecting the current tab does nothing.
     */
    val layoutSelectorListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tag: TabLayout.Tab?) {
            mLayoutType = LayoutType.values()[mBinding.layoutSelector.selectedTabPosition]
            configureRecyclerLayout()
        }

        override fun onTabUnselected(tag: TabLayout.Tab?) {
        }

        override fun onTabReselected(tag: TabLayout.Tab?) {
        }
    }

    /**
     * Assigned in the init block, because building the inner decorator needs this instance and the
     * spacing resource.
     */
    private val mGridLayoutDecoration: PhotoItemDecorator
    /**
     * Every user gets "add media"; only the owner also gets edit and delete. When the dialog
     * returns, the first checked item, if any, goes to handleSelectedOption.
     */
    fun onButtonOptionsClicked() {
        val isOwner = mAlbumViewModel.isOwner()
        mPopupMenuOptions = ArrayList(4)
        mPopupMenuOptions!!.add(MenuItem(ITEM_ID_ADD_MEDIA.toString(), getString(R.string.menu_add_media)))
        if (isOwner) {
            mPopupMenuOptions!!.add(MenuItem(ITEM_ID_EDIT.toString(), getString(R.string.menu_edit_album)))
            mPopupMenuOptions!!.add(MenuItem(ITEM_ID_DELETE_ALBUM.toString(), getString(R.string.menu_album_delete)))
        }
        val dialog = BottomMenuDialogFragment.newInstance(
            PopupDialogConfig()
                .setMenuItems(mPopupMenuOptions)
                .setGravity(Gravity.BOTTOM)
                .setShowArrow(false)
                .setShowCheckMarks(false)
        )
        dialog.show(childFragmentManager, "#DialogFragment#Popup")
        // The listener is set after show. Results arrive later from the dialog, so they are not
        // missed.
        dialog.setOnResultListener(PopupDialogFragment.OnResultListener { menuItems -> menuItems.firstOrNull { it.checked }?.let { handleSelectedOption(it) } })
    }

    /**
     * Ids other than the three known constants are ignored.
     */
    fun handleSelectedOption(menuItem: MenuItem) {
        val id = menuItem.id.toInt()
        if (id == ITEM_ID_ADD_MEDIA) {
            onButtonAddClicked()
        } else if (id == ITEM_ID_EDIT) {
            startEditAlbumActivity()
        } else if (id == ITEM_ID_DELETE_ALBUM) {
            deleteAlbum()
        }
    }

    /**
     * The progress dialog is hidden on both paths. Success also finishes the activity; failure
     * leaves the user on the album.
     */
    private fun deleteAlbum() {
        showProgressDialog(getString(R.string.progress_message_deleting_album))
        mAlbumViewModel.deleteAlbum({
            hideProgressDialog()
            activity?.finish()
        }) {
            hideProgressDialog()
        }
    }

    /**
     * The edit screen receives the ids under literal keys, taken from the view model's album
     * model, and replies with EDIT_ALBUM_REQUEST.
     */
    private fun startEditAlbumActivity() {
        val intent = Intent(context, EditAlbumActivity::class.java)
        val args = Bundle()
        args.putString("EXTRA_ALBUM_ID", mAlbumViewModel.albumModel?.id)
        args.putString("EXTRA_GROUP_ID", mAlbumViewModel.albumModel?.groupId)
        intent.putExtras(args)
        startActivityForResult(intent, ActivityRequestCodes.EDIT_ALBUM_REQUEST)
    }

    /**
     * For the group-wide view mAlbumId is null, and it is passed on unchanged.
     */
    private fun onButtonAddClicked() {
        (activity as BaseActivity).startAddImagesToAlbumActivity(mAlbumId)
    }

    /**
     * Records the position for the return transition and stops voice notes. The seek position
     * stays -1 unless the clicked view is the TextureView of the video now playing; then the
     * active player's session value is passed so the detail screen can continue from it.
     */
    override fun onThumbnailClicked(
        model: PhotoItemDetailsModelViewModel_?,
        clickedView: View?,
        position: Int
    ) {
        if(null != clickedView) {
            mAlbumViewModel.currentlyFocusedPosition = position

            // get the session of the video playing in the clicked view and stop voice note playback
            var seekPosition: Long = -1L
            val trackItem = videoPlaybackTracker?.playingVideo
            if (trackItem?.textureView == clickedView) {
                seekPosition = videoPlaybackTracker?.activePlayer?.session ?: seekPosition
            }
            playbackCoordinator?.stopPlayback()

            (activity as AlbumNewActivity).openMediaDetail(model!!.media()!!, model.isVideo(), clickedView, model.thumbnailImageUri()!!, seekPosition, -1L)
        }
    }

    /**
     * Compact grid items are always opened as photos, with no seek position.
     */
    override fun onThumbnailClicked(
        model: PhotoItemModelViewModel_?,
        clickedView: View?,
        position: Int
    ) {
        if(null != clickedView) {
            mAlbumViewModel.currentlyFocusedPosition = position
            (activity as AlbumNewActivity).openMediaDetail(model!!.media()!!, isVideo = false, clickedView, model.thumbnailImageUri()!!)
        }
    }

    /**
     * The layout listener stays on the RecyclerView for the life of the view and drives
     * recyclerAutoScroller.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.addOnLayoutChangeListener(recyclerAutoScroller)
    }
    
    /**
     * Sends the opposite of likedByMe, so a liked item becomes unliked. The group id is taken from
     * the media, not from mGroupId.
     */
    override fun onToggleLike(
        model: PhotoItemDetailsModelViewModel_?,
        clickedView: View?,
        position: Int,
        likedByMe: Boolean
    ) {
        model?.media()?.let {
            mAlbumViewModel.likeMedia(it.groupId, it.id, !likedByMe)
        }
    }

    /**
     * Stops the voice note of that comment first, in case it is playing, before asking the view
     * model to delete it.
     */
    override fun onDeleteComment(mediaId: String, position: Int, model: CommentModel) {
        playbackCoordinator?.onStopVoiceNote(position, model) // in case VN was played.
        mAlbumViewModel.deleteComment(mGroupId, mediaId, model.id)
    }

    /**
     * Nothing happens when the model or its media id is null. Otherwise the position is remembered
     * before the comments screen opens.
     */
    override fun onViewAllComments(
        model: PhotoItemDetailsModelViewModel_?,
        clickedView: View?,
        position: Int
    ) {
        model?.media()?.id?.also {
            mAlbumViewModel.currentlyFocusedPosition = position
            (activity as AlbumNewActivity).openMediaComments(mAlbumId, mGroupId, it)
        }
    }

    /**
     * Shows the likes sheet with the manager that holds this fragment. If there is none, the tap
     * is ignored.
     */
    override fun onViewAllLikes(
        model: PhotoItemDetailsModelViewModel_?,
        clickedView: View?,
        position: Int
    ) {
        if(null != model){
            val fragmentManager = fragmentManager
            if(null != fragmentManager){
                val f = LikesBottomSheetDialogFragment(model.media().groupId, model.media().id)
                f.show(fragmentManager, f.tag)
            }
        }
    }

    /**
     * Page requests are dropped while the previous page is loading; see
     * primaryDataAllowsPagination.
     */
    override fun onFetchNextPage() {
        if(primaryDataAllowsPagination){
            mAlbumViewModel.fetchNextMediaPage()
        }
    }

    /**
     * The avatar URI is used when the user has one; otherwise the User object itself is passed.
     * mUserModel, clickedView and the model's media must all be non-null, or this throws.
     */
    override fun onCommentAction(clickedView: View?, model: PhotoItemDetailsModelViewModel_?, position: Int) {
        val userAvatarUri : Any = if(null != mUserModel!!.avatarUri) mUserModel!!.avatarUri!! else mUserModel!!

        // Stop voice note playback while commenting
        playbackCoordinator?.stopPlayback()

        // Show comment box
        mCommentBoxController.onCommentBoxRequested(clickedView!!, model!!.media()!!, userAvatarUri, model.likedByMe() )
    }

    /**
     * The comment is created in mGroupId, the group this fragment was opened for.
     */
    override fun onSubmitComment(mediaId: String, text: String) {
        mAlbumViewModel.createComment(mGroupId, mediaId, text)
    }

    /**
     * The recording path comes from the comment box. The view model creates the voice note from it
     * under mGroupId.
     */
    override fun onSubmitVoiceNote(mediaId: String, recordingPath: String) {
        mAlbumViewModel.createAudioVoiceNote(mGroupId, mediaId, recordingPath)
    }

    override fun onLikeToggled(mediaId: String, toggleOn: Boolean) {
        mAlbumViewModel.likeMedia(mGroupId, mediaId, toggleOn)
    }

    override fun onEditComment() {

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Called to retrieve per-instance state from an fragment's current state.
     * This state will be saved away and later restored if the {@link Fragment} needs
     * to be recreated. [View] state will be saved separately by
     * {@link #onSaveInstanceState}, comparable to {@link View#onSaveInstanceState()}.
     *
     * @param outState A Bundle in which to place your saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Only video items reach the video tracker, every item reaches the realtime controller, and
     * only INVISIBLE events reach the voice-note coordinator, keyed by adapter position.
     */
    override fun onVisibilityStateChanged(modelView: PhotoItemDetailsModelView, visibilityState: Int) {
        if(modelView.isVideo){
            videoPlaybackTracker?.onVisibilityStateChanged(modelView, visibilityState)
        }
        mRealtimeUpdatesController.onVisibilityStateChanged(modelView, visibilityState)

        if(visibilityState == VisibilityState.INVISIBLE) {
            playbackCoordinator?.onItemBecomeInvisible(modelView.adapterPosition)
        }
    }

    /**
     * Splits spacing so every gap between columns totals spacing. Example: span 3, spacing 9 gives
     * column 0 left 0 right 6, column 1 left 3 right 3, and column 2 left 6 right 0, so each gap
     * is 6+3=9. Every cell gets spacing on top, and the last column also gets _adjustment on its
     * left.
     */
    inner class PhotoItemDecorator // spacing in pixels between cells
    // boolean value to specific whether to apply spacing to edges or not
    constructor(
        val spanCount: Int,
        val spacing: Int,
        val includeEdge: Boolean
    ) :
        RecyclerView.ItemDecoration() {
        private var _position = 0
        private var _column = 0
        private var _adjustment = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            _position = parent.getChildAdapterPosition(view)
            // _adjustment starts at -1, so it is computed on the first call and then reused for as
            // long as it stays non-negative.
            if (_adjustment < 0) _adjustment = computeHorizontalSpacingAdjustment(parent)


            // grid layout
            if (view.layoutParams !is GridLayoutManager.LayoutParams) co.ixletro.joyapp.logging.Log.e("AlbumNewFragment", "Unexpected layout")
            // spanIndex is the cell's column within its row. Only GridLayoutManager params carry
            // it, and the cast throws for any other kind.
            _column = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            outRect.left = _column * spacing / spanCount
            outRect.right = spacing - (_column + 1) * spacing / spanCount
            outRect.top = spacing

            if (_column == spanCount - 1) {
                outRect.left = outRect.left + _adjustment
            }

        }

        // Returns the pixels lost to integer division when width and spacing are split over the
        // columns. Example: width 1000, spacing 9, span 3 gives avg 333, total 18, smaller
        // (999-18)/3=327, and result 1000-981-18=1.
        private fun computeHorizontalSpacingAdjustment(parent: RecyclerView): Int {
            val colSpacingAvg = parent.measuredWidth / spanCount
            val totalSpacing: Int = spacing * (spanCount - 1)
            val smallerSpacing = (colSpacingAvg * spanCount - totalSpacing) / spanCount
            return parent.measuredWidth - (smallerSpacing * spanCount) - totalSpacing
        }

    }

    /**
     * createInstance puts the two ids and the ratio under the keys that onCreateView reads. A null
     * albumId opens the group-wide view.
     */
    companion object {
        val GRID_SPAN_COUNT = 3

        fun createInstance(
            albumId: String? = null,
            groupId: String? = null,
            coverAspectRatio: Float
        ): AlbumNewFragment {
            val b = Bundle()
            b.putString(AlbumNewActivity.EXTRA_ALBUM_ID, albumId)
            b.putString(AlbumNewActivity.EXTRA_GROUP_ID, groupId)
            b.putFloat(AlbumNewActivity.EXTRA_COVER_ASPECT_RATIO, coverAspectRatio)
            val f = AlbumNewFragment()
            f.arguments = b
            return f
        }
    }

    /**
     * Runs at construction, before onCreate. It needs the application instance to be ready, and
     * the spacing comes from application resources rather than a fragment context.
     */
    init{
        JoyApplication.getInstance()!!.applicationComponent.inject(this)

        val spacingInPixels: Int = JoyApplication.getInstance().resources.getDimensionPixelSize(R.dimen.grid_item_spacing)
        mGridLayoutDecoration = this.PhotoItemDecorator(GRID_SPAN_COUNT, spacingInPixels, false)
    }

    /**
     * Runs on every layout change of the RecyclerView. While a focused position is set, it scrolls
     * there if that item is not laid out yet and then starts the postponed enter transition.
     */
    val recyclerAutoScroller: View.OnLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // Bring the focused item back into view once the list is laid out, then let the transition run
            val position = mAlbumViewModel.currentlyFocusedPosition
            if (position != RecyclerView.NO_POSITION) {
                if (layoutManager?.findViewByPosition(position) == null) {
                    layoutManager?.scrollToPosition(position)
                }
                startPostponedEnterTransition()
            }
        }

    /**
     * The first request always goes through the generated permission check. On later requests, a
     * permanent denial shows the settings dialog from permissionForeverDenied instead, and nothing
     * is requested.
     */
    override fun requestRecordingStart() {
        if (recordingPermissionRequested && permissionForeverDenied()) {
            // already show explanatory dialog
        } else {
            recordingPermissionRequested = true
            startRecordingWithPermissionCheck()
        }
    }

    override fun onCommentBoxOpen() {
    }

    override fun onCommentBoxClose() {
    }

    /**
     * Checks both permissions. A rationale means denied but still askable; no rationale and not
     * granted means never-ask-again. If any permission is permanently denied, a dialog offering
     * the app settings is shown, so this call has a visible side effect besides its result.
     */
    private fun permissionForeverDenied(): Boolean {
        var never = false
        for (permission in arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                Log.e(VoiceNoteRecordingController.TAG, "denied: $permission")
            } else {
                if (ActivityCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    Log.e(VoiceNoteRecordingController.TAG, "allowed: $permission")
                } else {
                    Log.e(VoiceNoteRecordingController.TAG, "set to never ask again: $permission")
                    never = true
                }
            }
        }
        if(never) {
            JoyAppDialogHelper.showConfirmationDialog(context, R.string.voicenote_permissions_title,
                    getString(R.string.voicenote_permissions_message),
                    getString(R.string.voicenote_permission_cancel),
                    getString(R.string.voicenote_permission_open_settings),object: JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                        override
                        fun onPositiveConfirmation() {
                            // The package: URI makes the settings screen open on this app's
                            // details page.
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:co.ixletro.joyapp" )))
                        }
                    })
        }
        return never
    }

    /**
     * The generated code calls this only once both permissions are granted.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startRecording() {
        mCommentBoxController.onRecordingAllowed()
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onRecordingDenied(){
        mCommentBoxController.onRecordingDenied()
    }

    private fun onButtonFollowersClicked() {
    }

    /**
     * Handle upload progress events
     */
    private fun onUploadProgressEvent(uploadOverallReport: UploadProgressReport) {
        mBinding.joyUploadStickyBar.visibility = View.VISIBLE
        if(mBinding.joyUploadStickyBar.viewModel == null) {
            mBinding.joyUploadStickyBar.viewModel = UploadStickyBarViewModel(context, uploadOverallReport)
        }else{
            mBinding.joyUploadStickyBar.viewModel?.setOverallReport(uploadOverallReport)
        }
        if (uploadOverallReport.albumImportReport != null) {
            if (uploadOverallReport.albumImportReport?.importerStatus != AlbumImporterStatus.COMPLETED && uploadOverallReport.albumImportReport?.currentAlbum != null) {
                if (uploadOverallReport.albumImportReport?.currentAlbum?.state == ThirdPartyAlbum.State.COMPLETED) {
                }
            }
        }
    }

    /**
     * Shows a toast with the number of completed uploads when the view model asks for it.
     */
    private fun onCompletedUploadsViewStateChange(viewModel: CompletedUploadsViewModel) {
        if (viewModel.state === CompletedUploadsViewModel.State.SHOW) {
            ToastUtils.showSuccessToast(
                    activity,
                    requireContext().resources.getQuantityString(R.plurals.uploads_completed, viewModel.count, viewModel.count)
            )
        }
    }
}
