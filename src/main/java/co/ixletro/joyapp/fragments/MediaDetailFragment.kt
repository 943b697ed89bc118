/*
 * Shows a swipeable full-screen pager of an album's photos and videos, entered through an optional
 * shared-element transition, with overlays for likes, comments, a voice-note recorder and an
 * options menu. Arguments arrive as a parcelled TransitionExtraInfo. An activity-scoped
 * AlbumNewViewModel supplies the media list, the album title and the focused position, and every
 * handler reads that position to find the current media. Page callbacks, the video tracker and the
 * ScrollBinder are attached in onResume and dropped in onPause, so page events only arrive while
 * the fragment is resumed. ScrollBinder fades and slides the overlays during swipes and reports
 * focus changes, which rebind the video tracker and refresh the like and comment text; download,
 * share, cover and remove actions start from a bottom menu and end in toasts, a DownloadManager
 * receiver or back navigation.
 */
package co.ixletro.joyapp.fragments

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.math.MathUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.ChangeVideoTransform
import androidx.transition.CustomChangeImageTransform
import androidx.transition.TransitionSet
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import co.ixletro.analytics.AnalyticsEventHelper
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.ActivityRequestCodes
import co.ixletro.joyapp.activities.AlbumNewActivity
import co.ixletro.joyapp.databinding.FragmentMediaDetailBinding
import co.ixletro.joyapp.fragments.controllers.FullscreenPlaybackController
import co.ixletro.joyapp.fragments.controllers.ViewPagerVideoPlaybackTracker
import co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController
import co.ixletro.joyapp.fragments.details.BaseMediaFragment
import co.ixletro.joyapp.fragments.details.MediaPagerAdapter
import co.ixletro.joyapp.fragments.details.VideoFragment
import co.ixletro.joyapp.fragments.viewmodels.MenuItem
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.joyapp.utils.ToastUtils
import co.ixletro.joyapp.views.CommentInputView
import co.ixletro.model.Media
import co.ixletro.model.PendingVoiceNote
import co.ixletro.model.Upload
import co.ixletro.model.User
import co.ixletro.model.VoiceNote
import co.ixletro.services.video.client.RemoteVideoPlayer
import co.ixletro.utils.AudioPlayer
import co.ixletro.utils.StringUtils
import co.ixletro.viewmodels.AlbumMetaModel
import co.ixletro.viewmodels.BaseMediaModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File

import javax.inject.Inject

import net.rdrei.android.dirchooser.DirectoryChooserActivity
import net.rdrei.android.dirchooser.DirectoryChooserConfig

import org.parceler.Parcel
import org.parceler.Parcels

/**
 * ViewPager2 page events reach the ViewPager.OnPageChangeListener methods below only through
 * pageChangedCallback, which forwards them. This class is also its own ViewPager2.PageTransformer,
 * chained after a margin transformer, and it receives recorder and video-tracker callbacks through
 * the two controller interfaces.
 */
class MediaDetailFragment : BaseFragment(), ViewPager.OnPageChangeListener, ViewPager2.PageTransformer,
        VoiceNoteRecordingController.RecorderUiHost, ViewPagerVideoPlaybackTracker.TrackerListener {

    /**
     * Obtained with the activity as scope, so the same instance, and with it
     * currentlyFocusedPosition, survives this fragment's view being recreated. The activity's
     * other users of AlbumNewViewModel share the same instance.
     */
    internal lateinit var albumViewModel: AlbumNewViewModel
    internal lateinit var mediaAdapter: MediaPagerAdapter
    internal lateinit var mBinding: FragmentMediaDetailBinding
    /**
     * Null while paused; a new ScrollBinder bound to the focused position is created on every
     * resume.
     */
    internal var animator: ScrollBinder? = null
    /**
     * Decides whether the compact playback controls and the focused VideoFragment's own controls
     * take part in visibility changes; it is updated on the first media delivery and on every
     * focus change.
     */
    var focusedItemIsVideo = false
    internal lateinit var transitionExtraInfo: TransitionExtraInfo
    /**
     * Set in onPageSelected from the selected page and handed to the shared-element map in
     * onMapSharedElements.
     */
    internal var sharedElementForTransition: View? = null
    private lateinit var playbackController: FullscreenPlaybackController
    private lateinit var recordingController: VoiceNoteRecordingController

    @Inject
    internal lateinit var applicationModel: ApplicationModel
    /**
     * Set in onCreate only when the enter transition was postponed; cleared once video playback
     * state has been restored from the transition info.
     */
    private var showEnterTransition = false
    /**
     * False until the first media list delivery after view creation has positioned the pager;
     * setupViewPager resets it on every onCreateView.
     */
    private var mInitialPositionSet = false
    private var videoTracker: ViewPagerVideoPlaybackTracker? = null
    var player: AudioPlayer? = null
    private var audioFilePath: String? = null
    /**
     * Starts as Visible and is flipped by toggleControlsVisibility; it is a fragment field, so it
     * is kept when the view is recreated.
     */
    var controlsVisibility = ControlsVisibility.Visible
    /**
     * Wall-clock millis stored by startRecording; recordingTimeRunnable subtracts it to show
     * elapsed recording time.
     */
    private var recordingStartTime: Long = 0
    /**
     * Stays false until the first recording attempt, so permissionForeverDenied cannot report a
     * never-ask-again state before the permissions have been requested at least once.
     */
    private var recordPermissionRequested = false

    /**
     * Number of remaining pages that triggers the next page fetch in onPageSelected.
     */
    internal val MIN_DISTANCE_TO_FETCH = 5
    /**
     * Menu item ids are stored as strings in MenuItem and parsed back with toInt in
     * handleSelectedOption, so they must stay distinct integers.
     */
    private val ITEM_ID_REMOVE = 4
    private val ITEM_ID_USE_AS_COVER = 1
    private val ITEM_ID_DOWNLOAD = 2
    private val ITEM_ID_SHARE = 3

    enum class ControlsVisibility {
        Visible, Invisible
    }


    /**
     * Injection has to run before applicationModel is read by any later callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JoyApplication.getInstance().applicationComponent.inject(this)
        // Arguments are expected to come from newInstance; a null result from the unwrap throws
        // right away instead of failing later on lateinit access.
        transitionExtraInfo = Parcels.unwrap(arguments?.getParcelable(EXTRA_TRANSITION_INFO))
        if (transitionExtraInfo == null) {
            throw RuntimeException()
        }
        // Despite its name, hasThumbnail holds the isEmpty result. The enter transition is
        // postponed only when isEmpty reports false for both thumbnailUri and transitionName;
        // showEnterTransition then makes onCreateView prepare the shared-element transition.
        val hasThumbnail = StringUtils.isEmpty(transitionExtraInfo
                .thumbnailUri)
        if (!hasThumbnail) {
            val hasTransitionName = StringUtils.isEmpty(transitionExtraInfo
                    .transitionName)
            if (!hasTransitionName) {
                postponeEnterTransition()
                showEnterTransition = true
            }
        }
        val groupId = transitionExtraInfo.groupId
        val albumId = transitionExtraInfo.albumId
        val containerType = transitionExtraInfo.containerType
        val applicationComponent = JoyApplication.getInstance().applicationComponent
        // The factory is given the group, album and container type from the arguments; because the
        // provider is scoped to the activity, an existing instance is returned unchanged when one
        // is already present.
        val factory = AlbumNewViewModel.Factory(groupId, albumId, containerType, applicationComponent)
        albumViewModel = ViewModelProviders.of(requireActivity(), factory).get(AlbumNewViewModel::class.java)
        // The controller calls back through the RecorderUiHost methods this fragment implements,
        // such as onRecordingReady.
        recordingController = VoiceNoteRecordingController(this)
    }

    /**
     * Overlays are hidden first so they do not fly in with the shared element. A playbackSession
     * other than -1 selects the video transition; -1 is the TransitionExtraInfo default and is
     * left untouched by buildPhotoTransitionInfo, so photos take the photo path.
     */
    private fun prepareSharedElementTransition() {
        setPreTransitionUiState()
        if (transitionExtraInfo.playbackSession != -1L) {
            prepareVideoSharedElementTransition()
        } else {
            preparePhotoSharedElementTransition()
        }
    }

    private fun setPreTransitionUiState() {
        mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.INVISIBLE
        mBinding.likesInfo.visibility = View.INVISIBLE
        mBinding.menuButton.visibility = View.INVISIBLE
        mBinding.buttonBack.visibility = View.INVISIBLE
        mBinding.albumTitle.visibility = View.INVISIBLE
        mBinding.infoSection.visibility = View.INVISIBLE
    }

    /**
     * Runs when the enter transition ends. For a video only the compact controls come back, and
     * only when controls are Visible; the other overlays stay hidden until the user toggles them.
     * For a photo every overlay hidden by setPreTransitionUiState is shown again.
     */
    private fun setPostTransitionUiState() {
        if (controlsVisibility == ControlsVisibility.Visible && focusedItemIsVideo) {
            mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.VISIBLE
        } else {
            mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.INVISIBLE
        }
        if (!focusedItemIsVideo) {
            mBinding.likesInfo.visibility = View.VISIBLE
            mBinding.menuButton.visibility = View.VISIBLE
            mBinding.buttonBack.visibility = View.VISIBLE
            mBinding.albumTitle.visibility = View.VISIBLE
            mBinding.infoSection.visibility = View.VISIBLE
        }
    }

    /**
     * The enter transition and its end listener are attached only when thumbnailUri is non-empty,
     * while the shared-element callback is installed in every case.
     */
    private fun preparePhotoSharedElementTransition() {
        val hasThumbnail = !StringUtils.isEmpty(transitionExtraInfo
                .thumbnailUri)
        if (hasThumbnail) {
            val transition = DetailsTransition("enter")
            sharedElementEnterTransition = transition
            transition.addListener(object : androidx.transition.Transition.TransitionListener {
                override fun onTransitionStart(transition: androidx.transition.Transition) {}
                override fun onTransitionEnd(transition: androidx.transition.Transition) {
                    setPostTransitionUiState()
                }

                override fun onTransitionCancel(transition: androidx.transition.Transition) {}
                override fun onTransitionPause(transition: androidx.transition.Transition) {}
                override fun onTransitionResume(transition: androidx.transition.Transition) {}
            })
        }
        // onMapSharedElements replaces the view mapped to the first transition name with
        // sharedElementForTransition, so the transition lands on the focused page's view. It
        // expects at least one name, and leaves the map as given when no view has been recorded
        // yet.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementsArrived(sharedElementNames: List<String>?, sharedElements: List<View>?, listener: SharedElementCallback.OnSharedElementsReadyListener?) {
                super.onSharedElementsArrived(sharedElementNames, sharedElements, listener)
            }

            override fun onRejectSharedElements(rejectedSharedElements: List<View>) {
                Log.d("Transition", "Rejected shared elements count: " + rejectedSharedElements.size + " ")
                super.onRejectSharedElements(rejectedSharedElements)
            }

            override fun onCreateSnapshotView(context: Context?, snapshot: Parcelable?): View {
                val view = super.onCreateSnapshotView(context, snapshot)
                return view
            }

            override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                if (sharedElementForTransition != null) {
                    Log.d("Transition",
                            "MediaDetailFragment.setEnterSharedElementCallback() transition name=" + names!![0] + " InstanceID: "
                                    + System.identityHashCode(sharedElementForTransition))
                    sharedElements!![names[0]] = sharedElementForTransition!!
                }
            }
        })
    }

    /**
     * Same structure as the photo variant, but it uses VideoDetailsTransition and switches the
     * window's shared-element overlay off for the duration of the transition.
     */
    private fun prepareVideoSharedElementTransition() {
        val hasThumbnail = !StringUtils.isEmpty(transitionExtraInfo
                .thumbnailUri)
        if (hasThumbnail) {
            // With the overlay off, shared elements are drawn in their own view hierarchy during
            // the transition; both onTransitionEnd and onTransitionCancel turn it back on, so the
            // window is not left in that mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity?.window?.setSharedElementsUseOverlay(false)
            }
            val transition = VideoDetailsTransition("enter")
            sharedElementEnterTransition = transition
            transition.addListener(object : androidx.transition.Transition.TransitionListener {
                override fun onTransitionStart(transition: androidx.transition.Transition) {}
                override fun onTransitionEnd(transition: androidx.transition.Transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        activity?.window?.setSharedElementsUseOverlay(true)
                    }
                    setPostTransitionUiState()
                }

                override fun onTransitionCancel(transition: androidx.transition.Transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        activity?.window?.setSharedElementsUseOverlay(true)
                    }
                }

                override fun onTransitionPause(transition: androidx.transition.Transition) {}
                override fun onTransitionResume(transition: androidx.transition.Transition) {}
            })
        }
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementsArrived(sharedElementNames: List<String>?, sharedElements: List<View>?, listener: SharedElementCallback.OnSharedElementsReadyListener?) {
                super.onSharedElementsArrived(sharedElementNames, sharedElements, listener)
            }

            override fun onRejectSharedElements(rejectedSharedElements: List<View>) {
                Log.d("Transition", "Rejected shared elements count: " + rejectedSharedElements.size + " ")
                super.onRejectSharedElements(rejectedSharedElements)
            }

            override fun onCreateSnapshotView(context: Context?, snapshot: Parcelable?): View {
                val view = super.onCreateSnapshotView(context, snapshot)
                return view
            }

            override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                if (sharedElementForTransition != null) {
                    Log.d("Transition",
                            "MediaDetailFragment.setEnterSharedElementCallback() transition name=" + names!![0] + " InstanceID: "
                                    + System.identityHashCode(sharedElementForTransition))
                    sharedElements!![names[0]] = sharedElementForTransition!!
                }
            }
        })
    }

    /**
     * Order matters here. The binding must exist before the adapter, the playback controller and
     * the observers use it, and prepareSharedElementTransition runs last because it changes
     * visibility on the bound views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_detail, container, false)
        // The adapter is told the focused position from the view model, which is the position
        // restored after recreation.
        mediaAdapter = MediaPagerAdapter(requireActivity(), albumViewModel.currentlyFocusedPosition)
        playbackController = FullscreenPlaybackController(mBinding)
        // Only the second element of the pair, the avatar, is used; a null pair or a null avatar
        // leaves the comment sheet unchanged.
        albumViewModel.loggedInUserAvatarLiveData.observe(viewLifecycleOwner,
                { currentUserAvatar: Pair<User?, Any?>? ->
                    if (currentUserAvatar != null) {
                        val avatar = currentUserAvatar.second
                        if (avatar != null) {
                            mBinding.commentSheet.setAuthorProfileUri(avatar)
                        }
                    }
                })
        setupViewPager()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupButtonForRippleEffect(mBinding.buttonBack)
            setupButtonForRippleEffect(mBinding.menuButton)
        }
        if (showEnterTransition) {
            prepareSharedElementTransition()
        }
        // The pager does not save its own position; the position comes back from the view model
        // and is applied by updateMediaList on the first delivery.
        mBinding.viewPager.isSaveEnabled = false
        return mBinding.root
    }

    /**
     * Requires the button's background to be a RippleDrawable, otherwise the cast throws; the
     * color list holds a single enabled state mapped to white.
     */
    private fun setupButtonForRippleEffect(button: View) {
        val drawable = button.background as RippleDrawable
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
        val colors = intArrayOf(Color.WHITE)
        val myList = ColorStateList(states, colors)
        drawable.setColor(myList)
    }

    /**
     * Registered on the activity by downloadMedia(String) for ACTION_DOWNLOAD_COMPLETE. The first
     * completion broadcast it receives hides the progress dialog and unregisters it, then looks up
     * the status of downloadRequestId.
     */
    internal var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                hideProgressDialog()
                context.unregisterReceiver(this)
                val query = DownloadManager.Query()
                // The broadcast can belong to any download, so the status is read from the
                // DownloadManager row with the id stored at enqueue time.
                query.setFilterById(downloadRequestId)
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val cursor = manager.query(query)
                try {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)) {
                            // The toast needs getString, which requires the fragment to be
                            // attached, so a detached fragment returns silently.
                            if (!isAdded) {
                                return
                            }
                            ToastUtils.showSuccessToast(activity, getString(R.string.media_downloaded))
                        } else if (DownloadManager.STATUS_FAILED == cursor.getInt(columnIndex)) {
                            if (!isAdded) {
                                return
                            }
                            ToastUtils.showErrorToast(activity, getString(R.string.media_download_error))
                        }
                    }
                } finally {
                    // The finally block closes the cursor on every path, including the early
                    // returns for a detached fragment.
                    cursor.close()
                }
            }
        }
    }

    /**
     * -1 until the first download is enqueued.
     */
    private var downloadRequestId: Long = -1
    /**
     * Playback is stopped before the tracker is dropped by unregisterListeners, so no video keeps
     * playing behind a paused screen.
     */
    override fun onPause() {
        if (videoTracker != null) {
            videoTracker!!.stopPlayback()
        }
        unregisterListeners()
        super.onPause()
    }

    /**
     * Recording and the progress runnable are stopped here so neither keeps updating the comment
     * sheet after the view is gone.
     */
    override fun onDestroyView() {
        recordingController.stopRecording(false)
        handler.removeCallbacks(recordingTimeRunnable)
        super.onDestroyView()
    }

    /**
     * Flips the state and applies it, so two calls in a row restore the original visibility.
     */
    internal fun toggleControlsVisibility() {
        when (controlsVisibility) {
            ControlsVisibility.Visible -> {
                controlsVisibility = ControlsVisibility.Invisible
                applyControlsVisibility()
            }
            ControlsVisibility.Invisible -> {
                controlsVisibility = ControlsVisibility.Visible
                applyControlsVisibility()
            }
        }
    }

    /**
     * When a video is focused, its VideoFragment must already be in fragmentsInstanceMap at the
     * focused position, because the cast result is dereferenced with !!.
     */
    fun applyControlsVisibility() {
        when (controlsVisibility) {
            ControlsVisibility.Visible -> {
                mBinding.infoSection.visibility = View.VISIBLE
                mBinding.albumTitle.visibility = View.VISIBLE
                mBinding.buttonBack.visibility = View.VISIBLE
                mBinding.menuButton.visibility = View.VISIBLE
                if (focusedItemIsVideo) {
                    mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.VISIBLE
                    (mediaAdapter.fragmentsInstanceMap[albumViewModel.currentlyFocusedPosition]
                            as VideoFragment?)!!.setControlsVisible(true)
                }
            }
            ControlsVisibility.Invisible -> {
                mBinding.infoSection.visibility = View.INVISIBLE
                mBinding.albumTitle.visibility = View.INVISIBLE
                mBinding.buttonBack.visibility = View.INVISIBLE
                mBinding.menuButton.visibility = View.INVISIBLE
                if (focusedItemIsVideo) {
                    mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.INVISIBLE
                    (mediaAdapter.fragmentsInstanceMap[albumViewModel.currentlyFocusedPosition]
                            as VideoFragment?)!!.setControlsVisible(false)
                }
            }
        }
    }

    /**
     * Only ever hides the controls; it is used when playback starts, so tapping play never brings
     * the overlays back.
     */
    private fun controlsVisibilityOff() {
        if (controlsVisibility == ControlsVisibility.Visible) {
            controlsVisibility = ControlsVisibility.Invisible
            applyControlsVisibility()
        }
    }

    /**
     * Undoes what registerListeners attached. The tracker and animator are detached from their
     * listeners and set to null, so onResume builds fresh ones.
     */
    private fun unregisterListeners() {
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangedCallback)
        mBinding.viewPager.setPageTransformer(null)
        mBinding.buttonBack.setOnClickListener(null)
        mBinding.menuButton.setOnClickListener(null)
        mBinding.commentSheet.commentEditText.setOnClickListener(null)
        mBinding.likesInfo.setOnClickListener(null)
        mBinding.commentsInfo.setOnClickListener(null)
        if (videoTracker != null) {
            videoTracker!!.listener = null
        }
        videoTracker = null
        if (animator != null) {
            animator!!.listener = null
        }
        animator = null
    }

    /**
     * Also marks the hosting AlbumNewActivity as being in the media-detail state, when that is the
     * host.
     */
    override fun onResume() {
        super.onResume()
        registerListeners()
        if (activity is AlbumNewActivity) {
            (activity as AlbumNewActivity?)!!.mViewState = AlbumNewActivity.ViewState.MEDIA_DETAIL
        }
    }

    /**
     * Runs on every resume. It re-attaches the page callback and transformer, recreates the
     * tracker only when onPause has dropped it, and always builds a new ScrollBinder.
     */
    private fun registerListeners() {
        pageChangedCallback.reset()
        mBinding.viewPager.registerOnPageChangeCallback(pageChangedCallback)
        val viewPager = mBinding.viewPager
        // The margin transformer is applied first, then this fragment's transformPage, which
        // leaves the page as it is.
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(resources.getDimensionPixelSize(R.dimen.pager_horizontal_margin)))
        transformer.addTransformer(this)
        viewPager.setPageTransformer(transformer)
        if (videoTracker == null) {
            videoTracker = ViewPagerVideoPlaybackTracker()
            videoTracker!!.listener = this
            // The focused video page still holds the tracker dropped on pause, so it is unbound
            // before the new one is bound.
            if (focusedItemIsVideo) {
                (mediaAdapter.fragmentsInstanceMap[albumViewModel.currentlyFocusedPosition] as? VideoFragment)?.let {
                    it.unbindVideoTracker()
                    it.bindVideoTracker(videoTracker!!)
                }
            }
        }
        // Binding the new ScrollBinder to the focused position means the first swipe after
        // resuming reports focus changes relative to the page currently shown.
        animator = ScrollBinder(mBinding, albumViewModel.currentlyFocusedPosition)
        animator!!.listener = scrollBinding
        mBinding.commentSheet.commentControlsListener = objectControlListener
        mBinding.buttonBack.setOnClickListener { view: View? -> activity?.onBackPressed() }
        mBinding.menuButton.setOnClickListener { view: View? -> handleOnMenuButtonClicked() }
        mBinding.commentSheet.commentEditText.setOnClickListener { view: View? -> handleOnCommentButtonClicked() }
        mBinding.likesInfo.setOnClickListener { view: View? -> handleViewAllLikes() }
        mBinding.commentsInfo.setOnClickListener { v: View? -> handleOnCommentButtonClicked() }
    }

    /**
     * Returns without showing anything if there is no fragment manager, no media list, no model at
     * the focused position or no media in it.
     */
    private fun handleViewAllLikes() {
        val fragmentManager = fragmentManager ?: return
        val list = mediaAdapter.mediaList ?: return
        val mediaModel = list[albumViewModel.currentlyFocusedPosition] ?: return
        val media = mediaModel.media ?: return
        val groupId = media.groupId
        val mediaId = media.id
        val dialogFragment = LikesBottomSheetDialogFragment(groupId, mediaId)
        dialogFragment.show(fragmentManager, dialogFragment.getTag())
    }

    private fun handleOnMenuButtonClicked() {
        onButtonOptionsClicked()
    }

    /**
     * Opens comments only when the current group and its id are known and the host activity
     * implements MediaDetailHostActivity; in any other case the tap does nothing.
     */
    internal fun handleOnCommentButtonClicked() {
        run {
            val currentGroup = applicationModel.currentGroup
            if (currentGroup != null) {
                val groupId = currentGroup.id
                if (groupId != null) {
                    if (activity is MediaDetailHostActivity) {
                        val hostActivity = activity as MediaDetailHostActivity?
                        hostActivity!!.openMediaComments(
                                mediaAdapter.mediaList!![albumViewModel.currentlyFocusedPosition].media.albumId,
                                groupId, mediaAdapter.mediaList!![albumViewModel.currentlyFocusedPosition].media.id)
                    }
                }
            }
        }
    }

    /**
     * Sends the inverse of likedByMe, so a liked item is unliked and the other way round.
     */
    private fun handleOnLikeButtonClicked() {
        val mediaModel = mediaAdapter.mediaList?.get(albumViewModel.currentlyFocusedPosition)
        if (mediaModel != null) {
            albumViewModel.likeMedia(mediaModel.media.groupId, mediaModel.media.id, !mediaModel.likedByMe)
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are
     * registered again with the next view; mInitialPositionSet is reset so the next delivery
     * positions the pager again.
     */
    private fun setupViewPager() {
        val viewPager = mBinding.viewPager
        viewPager.adapter = mediaAdapter
        albumViewModel.mediaListLiveData.observe(viewLifecycleOwner, { list -> updateMediaList(list) })
        albumViewModel.albumMetaLiveData.observe(viewLifecycleOwner, { metaModel: AlbumMetaModel? -> updateAlbumMetaData(metaModel) })
        mInitialPositionSet = false
    }

    private fun updateAlbumMetaData(metaModel: AlbumMetaModel?) {
        if (metaModel != null) {
            mBinding.albumTitle.text = metaModel.title
        }
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * The first delivery after view creation positions the pager, handles a focused video and
     * hooks the shared-element listener; later deliveries only refresh the like and comment text
     * of the focused item.
     */
    private fun updateMediaList(mediaList: List<BaseMediaModel>) {
        mediaAdapter.setMediaList(mediaList)
        val backdropItemPosition: Int
        if (!mInitialPositionSet) {
            // The pager is moved before the empty check; an empty list then shows a toast and
            // navigates back, leaving mInitialPositionSet false.
            mBinding.viewPager.setCurrentItem(albumViewModel.currentlyFocusedPosition, false)
            if (mediaList.isEmpty()) {
                Toast.makeText(requireContext(), R.string.content_unavailable, Toast.LENGTH_LONG).show()
                requireActivity().onBackPressed()
                return
            }
            if (mediaList[albumViewModel.currentlyFocusedPosition].media.isVideo) {
                focusedItemIsVideo = true
                // createFragment is asked for the focused page so a VideoFragment exists to bind
                // the tracker to; the cast assumes the adapter returns a VideoFragment for video
                // media.
                val videoFragment = mediaAdapter.createFragment(albumViewModel.currentlyFocusedPosition) as VideoFragment
                if (videoTracker == null) {
                    videoTracker = ViewPagerVideoPlaybackTracker()
                }
                if (videoTracker != null) {
                    videoTracker!!.shouldAutoPlayVideo = true
                    // controlsVisibility starts as Visible, so on a fresh fragment this first
                    // toggle hides the overlays for an auto-playing video.
                    toggleControlsVisibility()
                    videoFragment.bindVideoTracker(videoTracker!!)
                    videoTracker!!.listener = this
                }
                if (showEnterTransition) {
                    // A session other than -1 means the caller was already playing this video, so
                    // the new fragment continues from the given session and position, and the flag
                    // is cleared so this happens once.
                    val isSameMediaObjectWeWasInvokedWith = transitionExtraInfo.playbackSession != -1L
                    if (isSameMediaObjectWeWasInvokedWith) {
                        videoFragment.restorePlaybackState(transitionExtraInfo.playbackSession, transitionExtraInfo.playbackPosition)
                        showEnterTransition = false
                    }
                }
            } else {
                focusedItemIsVideo = false
            }
            backdropItemPosition = albumViewModel.currentlyFocusedPosition
            // Keeps the stored position from going negative, for example -1 becomes 0 while 3
            // stays 3.
            albumViewModel.currentlyFocusedPosition = MathUtils.clamp(backdropItemPosition, 0, mediaAdapter.itemCount)
            // The focused page receives sharedElementPreparedListener, which holds this fragment
            // and receives the page's shared-component events.
            val baseMediaFragment = mediaAdapter.createFragment(albumViewModel.currentlyFocusedPosition) as BaseMediaFragment
            baseMediaFragment.registerSharedComponentListener(sharedElementPreparedListener)
            mInitialPositionSet = true
        } else {
            backdropItemPosition = albumViewModel.currentlyFocusedPosition
            // A position beyond the current list length, for example 8 with a 5-item list, skips
            // the refresh instead of indexing past the end.
            if (backdropItemPosition < (mediaAdapter.mediaList?.size ?: 0)) {
                val model = mediaAdapter
                        .mediaList?.get(albumViewModel.currentlyFocusedPosition)
                if (model != null) {
                    mBinding.commentSheet.setLiked(model.likedByMe)
                    val viewForTransition1 = mBinding.likesInfo
                    viewForTransition1.text = model.viewsAndLikesInfo
                    // forceLayout marks both text views for a new measure pass, since their text
                    // width may have changed.
                    viewForTransition1.forceLayout()
                    val viewForTransition2 = mBinding.commentsInfo
                    viewForTransition2.text = model.viewAllCommentsInfo
                    viewForTransition2.forceLayout()
                }
            }
        }
    }

    // Forwards ViewPager2 page events to this fragment's ViewPager.OnPageChangeListener methods
    private val pageChangedCallback = object : ViewPager2.OnPageChangeCallback(), ResettableCallback {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@MediaDetailFragment.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@MediaDetailFragment.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@MediaDetailFragment.onPageScrollStateChanged(state)
        }

        override fun reset() {}
    }
    /**
     * Registered on the focused page during the first media delivery.
     */
    val sharedElementPreparedListener: BaseMediaFragment.SharedComponentListener = SharedElementPreparedListener(this)
    /**
     * Called by ScrollBinder whenever the page that owns the overlays changes during a swipe. Both
     * pages must be present in fragmentsInstanceMap, because the casts are non-null; a previous
     * value of -1 or below means there was no earlier page.
     */
    val scrollBinding: ScrollBinder.BindingListener = object : ScrollBinder.BindingListener {
        override fun onItemFocusChanged(current: Int, previous: Int) {
            val currentInstance = mediaAdapter.fragmentsInstanceMap[current] as BaseMediaFragment
            val prevInstance: BaseMediaFragment? = if (previous > -1) {
                mediaAdapter.fragmentsInstanceMap[previous] as BaseMediaFragment
            } else {
                null
            }
            // The tracker and click listener move from the previous video page to the current one,
            // so only one page drives playback and taps at a time.
            if (prevInstance is VideoFragment) {
                val prevVideoInstance = prevInstance

                // unbind tracker and click listener from previous fragment
                prevVideoInstance.unbindVideoTracker()
                prevVideoInstance.playerClickListener = null
                playbackController.setControlsVisibility(View.INVISIBLE, false)
            }
            // The compact controls are shown again only when the user has left controls Visible;
            // resetUiState clears any progress left over from the previous video.
            if (currentInstance.mMediaModel.isVideo) {
                focusedItemIsVideo = true
                val currentVideoInstance = currentInstance as VideoFragment

                // bind tracker to current page
                currentVideoInstance.playerClickListener = videoUiOrchestrator
                videoTracker?.let { currentVideoInstance.bindVideoTracker(it) }
                if (controlsVisibility == ControlsVisibility.Visible) {
                    playbackController.setControlsVisibility(View.VISIBLE, false)
                }
                playbackController.resetUiState()
            } else {
                focusedItemIsVideo = false
            }

            // reset comment sheet
            mBinding.commentSheet.setUiMode(CommentInputView.UiMode.NOT_SET)
            // The like state and the text of both info lines come from the newly focused model;
            // SPANNABLE lets the text keep its styled spans.
            val mediaModel = mediaAdapter.mediaList?.get(current)
            if (mediaModel != null) {
                val isLiked = mediaModel.likedByMe
                mBinding.commentSheet.setLiked(isLiked)
                mBinding.likesInfo.setText(mediaModel.viewsAndLikesInfo, TextView.BufferType.SPANNABLE)
                mBinding.commentsInfo.setText(mediaModel.viewAllCommentsInfo, TextView.BufferType.SPANNABLE)
            }
        }
    }
    /**
     * Taps on the video surface or its thumbnail toggle every overlay, while pressing play only
     * ever hides them.
     */
    val videoUiOrchestrator: VideoFragment.VideoPlayerClickListener = object : VideoFragment.VideoPlayerClickListener {
        override fun onThumbnailClicked() {
            toggleControlsVisibility()
        }

        override fun onTextureClicked() {
            toggleControlsVisibility()
        }

        override fun onPlayButtonPressed() {
            controlsVisibilityOff()
        }

        override fun onPauseButtonPressed() {
        }
    }
    override fun getScreenName(): String {
        return "MediaDetail"
    }

    /**
     * The hosting activity must implement this interface for the comment buttons to open anything.
     */
    interface MediaDetailHostActivity {
        fun openMediaComments(albumId: String?, groupId: String, mediaId: String)
    }

    /**
     * Only the idle state matters here; it resets the overlay animation to fully shown.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (animator != null) {
                animator!!.processScrollingStopped()
            }
        }
    }

    /**
     * The compact controls are hidden on every scroll callback; they come back through the
     * focus-change handler or a controls toggle.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mBinding.compactPlaybackControls.compactPlaybackControls.visibility = View.INVISIBLE
        if (animator != null) {
            animator!!.processScrollingEvent(position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * Records the new focus in the view model, which every other handler reads, and takes the
     * page's transition view for a later shared-element mapping.
     */
    override fun onPageSelected(position: Int) {
        albumViewModel.currentlyFocusedPosition = position
        val baseMediaFragment = mediaAdapter.fragmentsInstanceMap[position] as BaseMediaFragment
        sharedElementForTransition = baseMediaFragment.getViewForTransition()
        // Example: with 20 items, position 15 leaves 5 and triggers fetchNextMediaPage, while
        // position 14 leaves 6 and does not.
        if (mediaAdapter.itemCount - position <= MIN_DISTANCE_TO_FETCH) {
            albumViewModel.fetchNextMediaPage()
        }
    }

    override fun transformPage(page: View, relativePage: Float) {}
    /**
     * Builds the options menu from the viewer's rights. A viewer who is neither album owner, media
     * author nor group owner gets only Download and Share; an album owner gets Use as cover,
     * Download, Share and Remove.
     */
    fun onButtonOptionsClicked() {
        val authState = applicationModel.loggedInState
        val id = authState?.user?.id
        val mediaList = mediaAdapter.mediaList
        val isMediaAuthor: Boolean
        isMediaAuthor = if (mediaList != null) {
            val model = mediaList[albumViewModel.currentlyFocusedPosition]
            if (model != null) {
                // The viewer is the author when the media's ownerId matches the logged-in user's
                // id; a missing login state gives a null id.
                StringUtils.safeCompareStrings(model.media.ownerId, id)
            } else {
                false
            }
        } else {
            false
        }
        val menuItems: MutableList<MenuItem> = ArrayList(4)
        if (albumViewModel.isOwner()) {
            menuItems.add(MenuItem(ITEM_ID_USE_AS_COVER.toString(), getString(R.string.menu_media_use_as_cover)))
        }
        menuItems.add(MenuItem(ITEM_ID_DOWNLOAD.toString(), getString(R.string.menu_media_download)))
        menuItems.add(MenuItem(ITEM_ID_SHARE.toString(), getString(R.string.menu_media_share)))
        // Remove is offered to the media's author, the album owner or the owner of the current
        // group.
        if (isMediaAuthor || albumViewModel.isOwner()
                || applicationModel.currentGroup?.firestoreGroup?.isOwnedBy(id) == true) {
            menuItems.add(MenuItem(ITEM_ID_REMOVE.toString(), getString(R.string.menu_media_remove_from_album)))
        }
        val dialogConfig = PopupDialogConfig()
                .setMenuItems(menuItems)
                .setGravity(Gravity.BOTTOM)
                .setShowArrow(false)
                .setShowCheckMarks(false)
        val dialogFragment = BottomMenuDialogFragment.newInstance(dialogConfig)
        dialogFragment.show(childFragmentManager, "#DialogFragment#Popup")
        // Only the first checked item in the result is handled; a result with no checked item does
        // nothing.
        dialogFragment.setOnResultListener { result -> result.firstOrNull { it.checked }?.let { handleSelectedOption(it) } }
    }

    /**
     * Acts on the focused media only when it and its id exist; the menu id string is turned back
     * into one of the ITEM_ID constants.
     */
    internal fun handleSelectedOption(menuItem: MenuItem) {
        val mediaList = mediaAdapter.mediaList
        if (mediaList != null) {
            val currentMedia = mediaList[albumViewModel.currentlyFocusedPosition]
            if (currentMedia != null) {
                val mediaId = currentMedia.media.id
                if (mediaId != null) {
                    val actionId = menuItem.id.toInt()
                    when (actionId) {
                        ITEM_ID_USE_AS_COVER -> albumViewModel.setMediaAsCover(mediaId, onCoverSetSuccess, onCoverSetFailed)
                        ITEM_ID_DOWNLOAD -> downloadMedia(currentMedia.media)
                        ITEM_ID_SHARE -> shareMedia(currentMedia.media)
                        ITEM_ID_REMOVE -> albumViewModel.removeMedia(mediaId, onRemoveMediaSuccess, onRemoveMediaFailed)
                    }
                }
            }
        }
    }

    /**
     * Each result callback checks isAdded before calling getString, since the operation may
     * complete after the fragment has left its activity.
     */
    val onCoverSetFailed = { _: Throwable ->
        if (isAdded) {
            ToastUtils.showErrorToast(activity, getString(R.string.media_download_error))
        }
    }
    val onCoverSetSuccess = { _: Boolean ->
        if (isAdded) {
            ToastUtils.showSuccessToast(activity, getString(R.string.album_cover_changed))
        }
    }
    val onRemoveMediaFailed = { _: Throwable ->
        if (isAdded) {
            ToastUtils.showErrorToast(activity, getString(R.string.media_download_error))
        }
    }
    /**
     * A successful removal leaves the detail screen through back navigation.
     */
    val onRemoveMediaSuccess: (Boolean) -> Unit = { _: Boolean -> activity?.onBackPressed() }
    /**
     * Videos are shared as a text link to downloadUri; photos go through the permission-checked
     * share path.
     */
    private fun shareMedia(media: Media) {
        if (media.isVideo) {
            shareVideoMedia(media)
        } else {
            startShareMediaWithPermissionCheck()
        }
    }

    private fun shareVideoMedia(media: Media) {
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, media.downloadUri)
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, "Share video..."))
    }

    /**
     * The chosen media is not used here; after a directory is picked, downloadMedia(String) reads
     * the focused item again.
     */
    private fun downloadMedia(media: Media) {
        chooseFolderWithPermissionCheck()
    }

    /**
     * Shows a progress dialog, then loads the focused media as a bitmap. DiskCacheStrategy.DATA
     * caches the source data, and sharingCallback closes the dialog on success or failure.
     */
    fun startShareMedia() {
        val mediaList = mediaAdapter.mediaList
        if (mediaList != null) {
            val currentMedia = mediaList[albumViewModel.currentlyFocusedPosition]
            if (currentMedia != null) {
                val media = currentMedia.media
                if (media != null) {
                    showProgressDialog(getString(R.string.loading_message))
                    Glide.with(this)
                            .asBitmap()
                            .load(media.downloadUri)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(sharingCallback)
                }
            }
        }
    }

    /**
     * Every load ends in one of the two overrides below, and each hides the progress dialog
     * started in startShareMedia.
     */
    val sharingCallback: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            hideProgressDialog()
            // The fragment may have lost its activity while the image loaded; the dialog is still
            // hidden before returning.
            if (activity == null) {
                return
            }
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse(MediaStore.Images.Media.insertImage(activity!!.contentResolver, resource, "", null)))
            share.type = "image/*"
            startActivity(Intent.createChooser(share, "Share image..."))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            hideProgressDialog()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // will not do anything
        }
    }

    /**
     * Opens a directory picker that starts in the public Downloads folder; the result comes back
     * in onActivityResult under request PICK_DIRECTORY.
     */
    fun chooseFolder() {
        val chooserIntent = Intent(context, DirectoryChooserActivity::class.java)
        val config = DirectoryChooserConfig.builder()
                .newDirectoryName("Choose location")
                .allowReadOnlyDirectory(true)
                .allowNewDirectoryNameModification(true)
                .initialDirectory(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).absolutePath)
                .build()
        chooserIntent.putExtra("config", config)
        startActivityForResult(chooserIntent, ActivityRequestCodes.PICK_DIRECTORY)
    }

    /**
     * Calls downloadMedia(String), the path-taking overload, not downloadMedia(Media).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request PICK_DIRECTORY, started by chooseFolder, is handled, and a selected directory is read
        // only when the result code is RESULT_CODE_DIR_SELECTED.
        if (requestCode == ActivityRequestCodes.PICK_DIRECTORY && resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED) {
            val selected = data!!.getStringExtra(DirectoryChooserActivity.RESULT_SELECTED_DIR)
            downloadMedia(selected)
        }
    }

    /**
     * Downloads the focused media's downloadUri into the chosen directory under a timestamp file
     * name that keeps the source extension.
     */
    private fun downloadMedia(downloadToPath: String) {
        val mediaList = mediaAdapter.mediaList
        if (mediaList != null) {
            val currentMedia = mediaList[albumViewModel.currentlyFocusedPosition]
            if (currentMedia != null && currentMedia.media != null) {
                val downloadUriString = currentMedia.media.downloadUri
                if (downloadUriString != null) {
                    val uri = Uri.parse(downloadUriString)

                    // The extension is the last dot-separated token of the URI path, for example
                    // "/a/photo.jpg" yields "jpg"; dropLastWhile removes trailing empty tokens, so
                    // "x.png." also yields "png".
                    val tokens = uri.path!!
                            .split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var extension = ""
                    if (tokens.isNotEmpty()) {
                        extension = tokens[tokens.size - 1]
                    }
                    // The file name is the current millis plus that extension, for example
                    // "<millis>.jpg", so repeated downloads of one item get different names.
                    val filename = System.currentTimeMillis().toString() + "." + extension

                    val manager: DownloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val request: DownloadManager.Request = DownloadManager.Request(uri)
                    request.setDestinationUri(Uri.fromFile(File("$downloadToPath/$filename")))
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    // The id is kept so the receiver can look up this download's status when a
                    // completion broadcast arrives.
                    downloadRequestId = manager.enqueue(request) // enqueue puts the download request in the queue.
                    // The receiver is registered only after a request exists and unregisters
                    // itself on the first completion broadcast.
                    activity?.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                    showProgressDialog(getString(R.string.progress_download_media))
                    AnalyticsEventHelper.sendMediaEvent(mJoyAnalytics, "download",
                            "Media detail", currentMedia.media.id, currentMedia.media.groupId)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * A 230 ms set whose transitions run together: image matrix, transform, clip bounds and bounds
     * changes, with the clip resized as the bounds animate.
     */
    class DetailsTransition(val directionName: String) : TransitionSet() {
        init {
            duration = 230
            ordering = ORDERING_TOGETHER
            addTransition(CustomChangeImageTransform())
                    .addTransition(ChangeTransform())
            addTransition(ChangeClipBounds())
            val bounds = ChangeBounds()
            bounds.setResizeClip(true)
            addTransition(bounds)
        }
    }

    /**
     * Same timing and structure as DetailsTransition, with ChangeVideoTransform in place of the
     * image transform.
     */
    class VideoDetailsTransition(val directionName: String) : TransitionSet() {
        init {
            duration = 230
            ordering = ORDERING_TOGETHER
            addTransition(ChangeVideoTransform()
            )
                    .addTransition(ChangeTransform())
            addTransition(ChangeClipBounds())
            val bounds = ChangeBounds()
            bounds.setResizeClip(true)
            addTransition(bounds)
        }
    }

    /**
     * The upload is handed to the view model first, then the recorder is moved to
     * CREATING_ASYNC_UPLOAD.
     */
    private fun onSubmitVoiceNote(mediaId: String, recordingPath: String) {
        albumViewModel.createAudioVoiceNote(transitionExtraInfo.groupId, mediaId, recordingPath,
                VoiceNoteUploadCallback(this))
        recordingController.setState(VoiceNoteRecordingController.State.CREATING_ASYNC_UPLOAD)
    }

    /**
     * Starting and then pausing the player leaves it loaded with the recording for the comment
     * sheet's play and stop buttons; the path is kept for onSendPressed.
     */
    override fun onRecordingReady(recordingPath: String, durationMillis: Long) {
        player = AudioPlayer(context)
        player!!.play(recordingPath)
        player!!.pause()
        player!!.setListener(audioPlayerListener)
        audioFilePath = recordingPath
    }

    /**
     * Connects the comment sheet's buttons to the audio player, the recording controller and the
     * like action.
     */
    val objectControlListener: CommentInputView.CommentControlsListener = object : CommentInputView.CommentControlsListener {
        override fun onPlaybackStart() {
            mBinding.commentSheet.setPlayingState(CommentInputView.PlayingState.PLAYING)
            if (player != null) {
                player!!.start()
            }
        }

        override fun onPlaybackStop() {
            mBinding.commentSheet.setPlayingState(CommentInputView.PlayingState.STOPPED)
            if (player != null) {
                player!!.pause()
            }
        }

        // The path of any earlier recording is discarded. recordPermissionRequested is set after
        // the first attempt, so permissionForeverDenied can only report never-ask-again from the
        // second attempt on.
        override fun onRecordingStart() {
            audioFilePath = null
            if (!permissionForeverDenied()) {
                this@MediaDetailFragment.startRecordingWithPermissionCheck()
                recordPermissionRequested = true
            }
        }

        override fun onRecordingAllowed() {
            TODO("Not yet implemented")
        }

        override fun onRecordingDenied() {
            TODO("Not yet implemented")
        }

        // Stops the recorder and the elapsed-time updates together, so the progress display stops
        // at the final value.
        override fun onRecordingStop() {
            recordingController.stopRecording(true)
            handler.removeCallbacks(recordingTimeRunnable)
        }

        // The player is released and the sheet reset first. The upload goes out only when a media
        // id exists, the recorder is in CONFIRMING_UPLOAD and a recording path is held; clearing
        // the path means a second press sends nothing.
        override fun onSendPressed() {
            if (player != null) {
                player!!.release()
            }
            player = null
            mBinding.commentSheet.setPlayingState(CommentInputView.PlayingState.STOPPED)
            mBinding.commentSheet.setUiMode(CommentInputView.UiMode.NOT_SET)
            val mediaModel = mediaAdapter.mediaList!![albumViewModel.currentlyFocusedPosition]
            val mediaId = mediaModel.media?.id
            if (mediaId != null && recordingController.getState() == VoiceNoteRecordingController.State.CONFIRMING_UPLOAD) {
                if (audioFilePath != null) {
                    onSubmitVoiceNote(mediaId, audioFilePath!!)
                    audioFilePath = null
                }
            }
        }

        // Returns the sheet to text input and releases the preview player before resetting the
        // recorder.
        override fun onDeleteRecordingPressed() {
            mBinding.commentSheet.setUiMode(CommentInputView.UiMode.TEXT_INPUT_MODE)
            if (player != null) {
                player!!.release()
            }
            player = null
            recordingController.reset()
        }

        override fun onLiked(isSelected: Boolean) {
            handleOnLikeButtonClicked()
        }

        override fun onClose() {}
        override fun onCommentTextChanged(content: String) {}
    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    /**
     * Example: recording starts at time T, the first run at about T+500 shows about 500 ms, the
     * next about 1000 ms, and so on.
     */
    val recordingTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            val delta = System.currentTimeMillis() - recordingStartTime
            mBinding.commentSheet.setRecorderProgress(delta)
            // Reposts itself every 500 ms until onRecordingStop or onDestroyView removes it.
            handler.postDelayed(this, 500)
        }
    }

    /**
     * Each newly focused remote player is attached to the full-screen playback controls.
     */
    override fun onNewPlayerFocused(player: RemoteVideoPlayer) {
        playbackController.attach(player)
    }

    val audioPlayerListener: AudioPlayer.EventListener = object : AudioPlayer.EventListener {
        // When the preview is ready the sheet switches to playback mode, marks the content valid
        // and shows progress as duration of duration.
        override fun onPlaybackReady(duration: Long) {
            mBinding.commentSheet.setUiMode(CommentInputView.UiMode.PLAYBACK_MODE)
            mBinding.commentSheet.setContentValid()
            mBinding.commentSheet.setPlayerProgress(duration, duration)
        }

        override fun onProgressUpdate(duration: Long, position: Long) {
            mBinding.commentSheet.setPlayerProgress(duration, position)
        }

        // Pausing and seeking to 0 makes the next play start from the beginning of the recording.
        override fun onPlaybackComplete() {
            mBinding.commentSheet.onPlaybackCompleted()
            if (player != null) {
                player!!.pause()
            }
            if (player != null) {
                player!!.seekTo(0)
            }
        }

        override fun onPlayerError(error: String?) {
            mBinding.commentSheet.onPlaybackError()
        }
    }

    /**
     * Needs a media list and media at the focused position. The sheet enters recording mode, the
     * controller records for that media, and the first elapsed-time update is posted 500 ms later.
     */
    fun startRecording() {
        val mediaModel = mediaAdapter.mediaList!![albumViewModel.currentlyFocusedPosition]
        val media = mediaModel.media
        if (media != null) {
            if (mBinding.commentSheet != null) {
                mBinding.commentSheet.setUiMode(CommentInputView.UiMode.RECORDING_MODE)
            }
            recordingController.startRecording(media)
            recordingStartTime = System.currentTimeMillis()
            handler.postDelayed(recordingTimeRunnable, 500)
        }
    }

    override fun onFailedToRecord(media: Media) {}

    override fun onFocusCleared() {
    }

    override fun onUploadStarted(media: Media, newVoiceNote: VoiceNote, pendingUpload: Upload) {
    }

    override fun onUploadCreateSuccess(pendingVoiceNote: PendingVoiceNote) {
    }

    override fun onUploadFailedToStart(media: Media, localRecording: String) {
    }

    override fun onUploadCreateFailure(media: Media, localRecording: String) {
    }

    /**
     * Example: on the first recording attempt recordPermissionRequested is still false, so an
     * ungranted permission without a rationale is not counted; on a later attempt the same state
     * counts as never ask again and the settings dialog is shown.
     */
    private fun permissionForeverDenied(): Boolean {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var permissionForeverDenied = false
        for (permission in permissions) {
            // A permission that shows a rationale can still be requested. One that neither shows a
            // rationale nor is granted counts as set to never ask again once it has been requested.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                            permission)) {
                Log.e(VoiceNoteRecordingController.TAG, "denied: $permission")
            } else {
                if (ActivityCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    Log.e(VoiceNoteRecordingController.TAG, "allowed: $permission")
                } else if (recordPermissionRequested) {
                    Log.e(VoiceNoteRecordingController.TAG, "set to never ask again: $permission")
                    permissionForeverDenied = true
                }
            }
        }
        if (permissionForeverDenied) {
            JoyAppDialogHelper.showConfirmationDialog(context, R.string.voicenote_permissions_title,
                    getString(R.string.voicenote_permissions_message),
                    getString(R.string.voicenote_permission_cancel),
                    getString(R.string.voicenote_permission_open_settings),
                    object : JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                        override fun onPositiveConfirmation() {
                            // The positive button opens this app's system settings page, where
                            // permissions can be granted by hand.
                            startActivity(Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:co.ixletro.joyapp")))
                        }
                    })
        }
        return permissionForeverDenied
    }

    /**
     * Tracks which page currently owns the overlays during a swipe and animates them. It reports a
     * change of owner through BindingListener and sets overlay alpha and horizontal offset from
     * the scroll offset.
     */
    class ScrollBinder(val binding: FragmentMediaDetailBinding,
                       initialBoundPosition: Int) {
        var transformationPercent = 1f
        var boundPosition: Int
        var listener: BindingListener? = null

        /**
         * At rest the overlays are fully shown.
         */
        fun processScrollingStopped() {
            transformationPercent = 1f
        }

        /**
         * Past half way the next page owns the overlays, otherwise the current one does. Example
         * at position 3: offset 0.75 binds page 4 with percent 0.5 and a positive slide; offset
         * 0.2 keeps page 3 with percent 0.6; offset 0.5 gives percent 0, fully faded.
         */
        fun processScrollingEvent(position: Int, offset: Float, offsetPixels: Int) {
            val leftGravity: Boolean
            if (offset > .5f) {
                if (boundPosition != position + 1) {
                    if (listener != null) {
                        // The listener receives the new owner and the previous one before
                        // boundPosition is updated, so previous is still the old page.
                        listener!!.onItemFocusChanged(position + 1, boundPosition)
                    }
                    boundPosition = position + 1
                }
                transformationPercent = (offset - 0.5f) / 0.5f
            } else {
                if (boundPosition != position) {
                    if (listener != null) {
                        listener!!.onItemFocusChanged(position, boundPosition)
                    }
                    boundPosition = position
                }
                transformationPercent = (0.5f - offset) / 0.5f
            }
            leftGravity = boundPosition == position
            updateLayout(transformationPercent, leftGravity)
        }

        /**
         * Alpha equals percent. The slide is (1 - percent) times the pager width, to the left when
         * the owner is the left page, otherwise to the right; with percent 0.6 and a 1000 px
         * pager, that is 400 px to the left.
         */
        private fun updateLayout(percent: Float, leftGravity: Boolean) {
            binding.likesInfo.alpha = percent
            binding.commentsInfo.alpha = percent
            binding.compactPlaybackControls.compactPlaybackControls.alpha = percent
            if (leftGravity) {
                binding.compactPlaybackControls.compactPlaybackControls.translationX = -(1f - percent) * binding.viewPager.width
                binding.likesInfo.translationX = -(1f - percent) * binding.viewPager.width
                binding.commentsInfo.translationX = -(1f - percent) * binding.viewPager.width
            } else {
                binding.compactPlaybackControls.compactPlaybackControls.translationX = (1f - percent) * binding.viewPager.width
                binding.likesInfo.translationX = (1f - percent) * binding.viewPager.width
                binding.commentsInfo.translationX = (1f - percent) * binding.viewPager.width
            }
        }

        interface BindingListener {
            fun onItemFocusChanged(current: Int, previous: Int)
        }

        init {
            boundPosition = initialBoundPosition
        }
    }

    /**
     * Parcelled with Parceler. The empty constructor lets the instance be recreated when unwrapped
     * in onCreate.
     */
    @Parcel
    class TransitionExtraInfo {
        lateinit var containerId: String
        lateinit var containerType: AlbumNewViewModel.ContainerType
        lateinit var groupId: String
        var albumId: String? = null
        lateinit var media: Media
        lateinit var thumbnailUri: String
        var transitionName: String? = null
        /**
         * -1 marks "no running video"; any other session value selects the video transition and is
         * restored by the new VideoFragment.
         */
        var playbackSession: Long = -1
        var playbackPosition: Long = -1

        constructor() {}
    }

    interface ResettableCallback {
        fun reset()
    }

    companion object {
        val EXTRA_TRANSITION_INFO = "EXTRA_TRANSITION_INFO"
        /**
         * Wraps the info into the arguments bundle under EXTRA_TRANSITION_INFO, the key onCreate
         * reads back.
         */
        fun newInstance(transitionExtraInfo: TransitionExtraInfo): MediaDetailFragment {
            val fragmentArguments = Bundle()
            fragmentArguments.putParcelable(EXTRA_TRANSITION_INFO, Parcels.wrap(transitionExtraInfo))
            val fragment = MediaDetailFragment()
            fragment.arguments = fragmentArguments
            return fragment
        }

        /**
         * Leaves playbackSession and playbackPosition at -1, so the photo transition path is
         * taken.
         */
        fun buildPhotoTransitionInfo(containerId: String,
                                     containerType: AlbumNewViewModel.ContainerType, media: Media, thumbnailUri: String,
                                     transitionName: String?): TransitionExtraInfo {
            val extraInfo = TransitionExtraInfo()
            extraInfo.thumbnailUri = thumbnailUri
            extraInfo.transitionName = transitionName
            extraInfo.containerId = containerId
            extraInfo.containerType = containerType
            extraInfo.groupId = media.groupId
            extraInfo.albumId = media.albumId
            extraInfo.media = media
            return extraInfo
        }

        /**
         * Sets the session and position that the focused VideoFragment restores on the first media
         * delivery.
         */
        fun buildVideoTransitionInfo(containerId: String,
                                     containerType: AlbumNewViewModel.ContainerType, media: Media, thumbnailUri: String,
                                     playbackSession: Long, playbackPosition: Long, transitionName: String?): TransitionExtraInfo {
            val extraInfo = TransitionExtraInfo()
            extraInfo.containerId = containerId
            extraInfo.containerType = containerType
            extraInfo.groupId = media.groupId
            extraInfo.albumId = media.albumId
            extraInfo.thumbnailUri = thumbnailUri
            extraInfo.transitionName = transitionName
            extraInfo.media = media
            extraInfo.playbackPosition = playbackPosition
            extraInfo.playbackSession = playbackSession
            return extraInfo
        }
    }

    init {
        Log.d("MediaDetailFragment", "New Instance Created")
    }
}
