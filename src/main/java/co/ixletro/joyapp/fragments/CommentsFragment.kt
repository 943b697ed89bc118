/*
 * Shows the comment thread of one media item and a composer for text comments and voice notes.
 * onCreate reads the arguments and builds two view models: the album model is shared with the
 * activity, and the comments model belongs to this fragment. Both feed LiveData into an Epoxy
 * controller that fills a reversed RecyclerView. onResume attaches the event bus, the click and
 * controls listeners and a playback coordinator, and onPause detaches them. A voice note goes from
 * a permission check to VoiceNoteRecordingController, comes back through onRecordingReady into an
 * AudioPlayer for preview, and is posted on Send while the controller is in CONFIRMING_UPLOAD.
 */
package co.ixletro.joyapp.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentMediaCommentsBinding
import co.ixletro.joyapp.fragments.controllers.PopupCommentBoxController
import co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController
import co.ixletro.joyapp.fragments.controllers.VoiceNotesPlaybackCoordinator
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelViewModel_
import co.ixletro.joyapp.fragments.epoxy.models.comments.CommentsController
import co.ixletro.joyapp.fragments.viewmodels.CommentsViewModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.joyapp.views.CommentInputView
import co.ixletro.model.Media
import co.ixletro.model.PendingVoiceNote
import co.ixletro.model.Upload
import co.ixletro.model.User
import co.ixletro.model.VoiceNote
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.AudioPlayer
import co.ixletro.utils.StringUtils
import co.ixletro.viewmodels.AlbumMetaModel
import co.ixletro.viewmodels.CommentModel
import co.ixletro.views.JoyEditText

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.bumptech.glide.Glide

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class CommentsFragment : BaseFragment(), PopupCommentBoxController.CommentBoxListener, VoiceNoteRecordingController.RecorderUiHost,
    CommentsController.Listener {
    /**
     * Filled by the inject call in onCreate, so it cannot be used before then.
     */
    @Inject lateinit var eventBus : EventBus
    private lateinit var albumViewModel : AlbumNewViewModel
    private lateinit var commentsViewModel : CommentsViewModel
    private var mediaId : String? = null
    private var albumId : String ? = null
    /**
     * Taken from the arguments with !!, so a missing EXTRA_GROUP_ID fails in onCreate with a
     * NullPointerException.
     */
    private lateinit var groupId : String

    private lateinit var commentsController : CommentsController
    internal lateinit var mBinding :  FragmentMediaCommentsBinding
    /**
     * Set whenever a new comment is expected. It is consumed and cleared by the next finished
     * model build in registerListeners.
     */
    internal var shouldScrollToBottom = false
    private var mediaModel : Media? = null
    private var userModel : User? = null
    /**
     * Read from EXTRA_ADD_COMMENT and cleared after its first use, so the keyboard opens only on
     * the first resume.
     */
    private var enterAddCommentMode = false
    private var playbackCoordinator : VoiceNotesPlaybackCoordinator? = null
    /**
     * Previews the finished recording. It is created in onRecordingReady and released on Send,
     * Delete and Close.
     */
    var player : AudioPlayer? = null
    /**
     * Holds the path of the last finished recording. It is cleared when a new recording starts and
     * after the recording is submitted, and Send posts a voice note only while it is set.
     */
    private var audioFilePath : String? = null
    private var recordingStartTime = 0L
    /**
     * Becomes true after the first recording attempt. Until then permissionForeverDenied never
     * offers the settings screen.
     */
    private var recordPermissionRequested = false
    private var useNavigationStyle : Boolean = false

    /**
     * Runs recordingTimeRunnable while a recording is in progress.
     */
    private val handler = Handler()

    private val recordingController : VoiceNoteRecordingController = VoiceNoteRecordingController(this)

    /**
     * Kotlin runs property initializers in declaration order, so recordingController already
     * exists when this block injects it at construction time.
     */
    init {
        JoyApplication.getInstance().applicationComponent.inject(recordingController)
    }



    companion object {
        val EXTRA_MEDIA_ID = "EXTRA_MEDIA_ID"
        val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"
        val EXTRA_ADD_COMMENT = "EXTRA_ADD_COMMENT"
        val EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID"
        val EXTRA_USE_NAVIGATION = "EXTRA_USE_NAVIGATION"
        /**
         * The album id may be null. onCreate then scopes the album view model to the group instead
         * of an album.
         */
        fun newInstance(albumId: String? = null, groupId: String, mediaId: String, useNavigation: Boolean = false): CommentsFragment {
            val args = Bundle()
            args.putString(EXTRA_ALBUM_ID, albumId)
            args.putString(EXTRA_MEDIA_ID, mediaId)
            args.putString(EXTRA_GROUP_ID, groupId)
            args.putBoolean(EXTRA_USE_NAVIGATION, useNavigation)
            val fragment = CommentsFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JoyApplication.getInstance().applicationComponent.inject(this)

        // Arguments are read once per instance. Missing booleans fall back to false.
        albumId = arguments?.getString(EXTRA_ALBUM_ID)
        groupId = arguments?.getString(EXTRA_GROUP_ID)!!
        mediaId = arguments?.getString(EXTRA_MEDIA_ID)
        enterAddCommentMode = arguments?.getBoolean(EXTRA_ADD_COMMENT, false) ?: false
        useNavigationStyle = arguments?.getBoolean(EXTRA_USE_NAVIGATION) ?: false

        // The media id is required. An empty or missing one stops creation with an exception.
        if (StringUtils.isEmpty(mediaId)) {
            throw RuntimeException("EXTRA_MEDIA_ID must be specified")
        }

        // Example: albumId null gives ContainerType.GROUP, and albumId "a1" gives
        // ContainerType.ALBUM.
        val scope = if (StringUtils.isEmpty(albumId)) AlbumNewViewModel.ContainerType.GROUP else AlbumNewViewModel.ContainerType.ALBUM
        val albumFactory = AlbumNewViewModel.Factory(groupId, albumId, scope, JoyApplication.getInstance().applicationComponent)
        // This model is scoped to the activity, so other fragments of that activity share it. The
        // factory is used only if no instance exists there yet.
        albumViewModel = ViewModelProviders.of(requireActivity(), albumFactory).get(
            AlbumNewViewModel::class.java)

        // The comments model receives the album model so the two work against the same container.
        val commentsFactory = CommentsViewModel.Factory(albumId, groupId, mediaId!!, JoyApplication.getInstance().applicationComponent, albumViewModel)

        commentsViewModel = ViewModelProviders.of(this, commentsFactory).get(CommentsViewModel::class.java)

        commentsController = CommentsController()

        // Postponed until the media item arrives; updateMediaModel starts the transition.
        if (!useNavigationStyle) postponeEnterTransition()
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_comments, container, false)

        setupRecycler()

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again with each new view.
        albumViewModel.albumMetaLiveData.observe(viewLifecycleOwner, Observer { updateAlbumMetaData(it) })
        commentsViewModel.commentsLiveData.observe(viewLifecycleOwner, Observer { updateCommentsModels(it) })
        commentsViewModel.mediaLiveData.observe(viewLifecycleOwner, Observer { updateMediaModel(it) })
        commentsViewModel.loadingStateLiveData.observe(viewLifecycleOwner, Observer { commentsController.showPaginationLoader(it) })


        if (!useNavigationStyle) setupEnterTransition()

        return mBinding.root
    }

    private fun setupEnterTransition() {
        val enter = TransitionSet()
        // The list and the comment sheet slide while the back button and title fade, all at the
        // same time.
        enter.addTransition(Slide().addTarget(mBinding.recyclerView).addTarget(mBinding.commentSheet))
                .addTransition(Fade().addTarget(mBinding.buttonBack).addTarget(mBinding.albumTitle))
        enter.ordering = TransitionSet.ORDERING_TOGETHER

        enterTransition = enter

    }

    /**
     * Runs on each media emission. It resets the composer and releases the postponed enter
     * transition.
     */
    private fun updateMediaModel(it: Media?) {
        mediaModel = it
        handleUiControlsReady()
        if (!useNavigationStyle) startPostponedEnterTransition()
    }

    private fun setupRecycler() {
        mBinding.recyclerView.adapter = commentsController.adapter
        val layoutManager = LinearLayoutManager(context)
        // With reverseLayout and stackFromEnd, position 0 is drawn at the bottom. This is why the
        // scroll after a build targets position 0.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        mBinding.recyclerView.layoutManager = layoutManager
        // The first model build then scrolls to the newest comment.
        shouldScrollToBottom = true
    }






    /**
     * Sticky delivery hands the last LoggedInState to this fragment as soon as onResume registers
     * it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInState) {

        // Only the first event sets the user and avatar. Later events are ignored while userModel
        // stays set.
        if (userModel == null) {
            userModel = event.user
            // When the avatar URI is empty, the User object itself is passed to Glide and to the
            // sheet as the image source.
            val imageSource : Any? = if (StringUtils.isEmpty(userModel?.avatarUri)) userModel else userModel?.avatarUri
            Glide.with(this).load(imageSource).into(mBinding.commentSheet.loggedInUserAvatar as ImageView)
            mBinding.commentSheet.setAuthorProfileUri(imageSource!!)
        }


    }


    private fun updateCommentsModels(newModels: List<CommentModel>?) {

        // Commit new models to the adapter.
        if (newModels != null) {
            // The controller gets its own copy instead of the LiveData's list instance. A null
            // emission is ignored.
            val copyList = ArrayList<CommentModel>()
            copyList.addAll(newModels)
            commentsController.setModels(copyList)
        }

    }



    private fun updateAlbumMetaData(metadata: AlbumMetaModel?) {
        if (metadata != null) {
            mBinding.albumTitle.text = metadata.title
        }
    }

    override fun onPause() {

        // Detached here and attached again in onResume, so events reach this fragment only while
        // it is resumed.
        eventBus.unregister(this)

        unregisterListeners()

        // Undoes the ADJUST_RESIZE that onResume sets, so other screens of the activity keep their
        // own keyboard behaviour.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        super.onPause()
    }

    /**
     * Drops a recording still running when the view goes (one started by a long click with no
     * finger down is never ended by a lift) and its ticker, which would otherwise repost for good
     * and keep this fragment and its binding. Nothing could start a recording again on resume, so
     * this is done here and not in onPause.
     */
    override fun onDestroyView() {
        recordingController.stopRecording(false)
        handler.removeCallbacks(recordingTimeRunnable)
        super.onDestroyView()
    }

    /**
     * Stops any voice note playing in the list and drops the references that would call back into
     * this fragment while it is paused.
     */
    private fun unregisterListeners() {
        commentsController.playbackCoordinator = null
        playbackCoordinator?.stopPlayback()
        mBinding.buttonBack.setOnClickListener(null)
        mBinding.commentSheet.commentEditText.setOnClickListener(null)
        commentsController.listener = null

    }

    override fun onResume() {
        super.onResume()

        // Lets the keyboard resize the window so the comment sheet stays above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        eventBus.register(this)
        registerListeners()

        // Resets the composer on every resume, as its KDoc describes.
        handleUiControlsReady()

        // Fetch existing comments
        commentsViewModel.fetchComments()

    }

    private fun registerListeners() {
        mBinding.buttonBack.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                hideKeyboard()
                activity?.onBackPressed()
            }
        })


        // After the next model build, scroll to the newest comment if requested.
        commentsController.addModelBuildListener(object : OnModelBuildFinishedListener {
            override fun onModelBuildFinished(it: DiffResult) {
                if (shouldScrollToBottom) {
                    shouldScrollToBottom = false
                    // SNAP_TO_START lines the target item up with the start edge. With the
                    // reversed layout, that puts the newest comment into view.
                    val scroller = object : LinearSmoothScroller(context)
                    {
                        override fun getVerticalSnapPreference() : Int { return LinearSmoothScroller.SNAP_TO_START}
                    }
                    scroller.apply { targetPosition = 0 }

                    val lm = mBinding.recyclerView.layoutManager
                    lm?.startSmoothScroll(scroller)
                }
            }
        })

        commentsController.listener = this

        // A new coordinator is made on each resume, after unregisterListeners stopped the previous
        // one.
        playbackCoordinator = VoiceNotesPlaybackCoordinator(context!!)
        commentsController.playbackCoordinator = playbackCoordinator


        if (enterAddCommentMode) {
            toggleAddCommentMode()
        }


    }

    private fun toggleAddCommentMode() {
        // The 150 ms delay gives the sheet time to lay out before it takes focus and the keyboard
        // opens.
        mBinding.commentSheet.postDelayed(object: Runnable {
            override fun run() {

                val editText = mBinding.commentSheet.findViewById<JoyEditText>(R.id.comment_edit_text)
                editText.requestFocus()
                editText.performClick()
                showKeyboard()
            }
        }, 150)

        // Cleared at once instead of inside the runnable, so a quick second resume does not queue
        // a second focus request.
        enterAddCommentMode = false

    }


    /**
     * Runs on every resume and every media update. It resets the sheet to text input and replaces
     * the controls listener each time; a recording waiting to be sent is no longer shown then, so
     * it is dropped as its delete button drops it, and Send posts the text typed next.
     */
    private fun handleUiControlsReady() {

        mBinding.commentSheet?.setUiMode(CommentInputView.UiMode.TEXT_INPUT_MODE)
        // A recording in CONFIRMING_UPLOAD is reset here, which drops it from the controller.
        if (recordingController.getState() == VoiceNoteRecordingController.State.CONFIRMING_UPLOAD) recordingController.reset()

        mBinding.commentSheet?.commentControlsListener = object : CommentInputView.CommentControlsListener {

            override fun onLiked(toggleOn: Boolean) {
                // Likes go through the shared album model, keyed by the fragment's group id.
                mediaId?.let { albumViewModel.likeMedia(groupId, it, toggleOn) }
            }

            override fun onClose() {
                player?.release()
                player = null
            }

            // The player is released before the send, so preview playback stops even if nothing is
            // posted.
            override fun onSendPressed() {
                player?.release()
                player = null
                mBinding.commentSheet?.setPlayingState(CommentInputView.PlayingState.STOPPED)

                mBinding.commentSheet?.setUiMode(CommentInputView.UiMode.NOT_SET)

                mediaId?.let {
                    // CONFIRMING_UPLOAD decides between a voice note and the text. With no saved
                    // path in that state, nothing is posted.
                    if (recordingController.getState() == VoiceNoteRecordingController.State.CONFIRMING_UPLOAD) {
                        audioFilePath?.let { path -> onSubmitVoiceNote(it, path) }
                    } else {
                        onSubmitComment(it, mBinding.commentSheet?.commentEditText?.text.toString())
                    }

                }

                // Clear text
                mBinding.commentSheet?.commentEditText?.setText(null as CharSequence?)

                hideKeyboard()
            }

            override fun onDeleteRecordingPressed() {
                mBinding.commentSheet?.setUiMode(CommentInputView.UiMode.TEXT_INPUT_MODE)
                player?.release()
                player = null
                recordingController.reset()
            }

            override fun onPlaybackStart() {
                mBinding.commentSheet?.setPlayingState(CommentInputView.PlayingState.PLAYING)
                player?.start()
            }

            override fun onPlaybackStop() {
                mBinding.commentSheet?.setPlayingState(CommentInputView.PlayingState.STOPPED)
                player?.pause()
            }


            // Example: typing "hi" shows text mode and marks the content valid. Clearing the field
            // back to "" returns the sheet to NOT_SET.
            override fun onCommentTextChanged(newComment: String) {

                if (!StringUtils.isEmpty(newComment)) {
                    mBinding.commentSheet?.setUiMode(CommentInputView.UiMode.TEXT_INPUT_MODE)
                    mBinding.commentSheet?.setContentValid()
                } else {
                    mBinding.commentSheet?.setUiMode(CommentInputView.UiMode.NOT_SET)
                }
            }

            override fun onRecordingAllowed() {
            }

            // The old path is cleared first so a stale file cannot be sent. If
            // permissionForeverDenied finds a permission that can only be granted in settings, it
            // shows the dialog and the recording is skipped.
            override fun onRecordingStart() {
                audioFilePath = null
                if (permissionForeverDenied()) return
                // The generated method runs startRecording at once when both permissions are held,
                // and requests them otherwise.
                this@CommentsFragment.startRecordingWithPermissionCheck()
                // Set after the check, so the first attempt asks the system. Only later attempts
                // can lead to the settings dialog.
                recordPermissionRequested = true
            }

            override fun onRecordingDenied() {

            }

            override fun onRecordingStop() {
                // The true argument here is the opposite of the false used in onDestroyView. The
                // ticker is removed so the elapsed time stops updating.
                recordingController.stopRecording(true)
                handler.removeCallbacks(recordingTimeRunnable)
            }
        }
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startRecording() {

        // Nothing happens until the media item has loaded, so no recording can start without a
        // media target.
        mediaModel?.apply {
            mBinding.commentSheet?.setUiMode(CommentInputView.UiMode.RECORDING_MODE)
            recordingController.startRecording(this)
            recordingStartTime = System.currentTimeMillis()
            // The ticker reposts itself every 500 ms until onRecordingStop or onDestroyView
            // removes it. Example:
            // started at 1000 ms, a tick at 2500 ms shows 1500 ms.
            handler.postDelayed(recordingTimeRunnable, 500)
        }

    }


    /**
     * Reads the clock on each tick instead of adding 500 ms per tick, so late ticks still show the
     * right elapsed time.
     */
    val recordingTimeRunnable = object : Runnable {

        override fun run() {
            val duration = System.currentTimeMillis() - recordingStartTime
            mBinding.commentSheet.setRecorderProgress(duration)
            handler.postDelayed(this, 500)
        }
    }

    override fun onCommentBoxOpen() {

    }

    override fun onCommentBoxClose() {

    }

    override fun onLikeToggled(media: String, toggleOn: Boolean) {

    }

    override fun onEditComment(mediaId: String, position: Int, model: CommentModel) {

    }

    /**
     * The adapter position is passed to the view model together with the model.
     */
    override fun onDeleteComment(mediaId: String, position: Int, model: CommentModel) {
        commentsViewModel.deleteComment(mediaId, position, model)
    }

    override fun onFetchMoreData() {
        commentsViewModel.fetchComments()
    }


    /**
     * Called by the recording controller when a file is ready. Playing and then pausing at once
     * loads the file without playing it, so the user starts playback with onPlaybackStart.
     */
    override fun onRecordingReady(recordingPath: String, durationMillis: Long) {
        player = AudioPlayer(context)
        player?.play(recordingPath)
        player?.pause()
        player?.setListener(audioPlayerListener)
        // Send looks at this path to decide to post a voice note.
        audioFilePath = recordingPath

    }

    val audioPlayerListener : AudioPlayer.EventListener = object: AudioPlayer.EventListener {
        override fun onPlaybackReady(durationMillis: Long) {
            // Ready playback switches the sheet to its preview controls and enables Send.
            mBinding.commentSheet.setUiMode(CommentInputView.UiMode.PLAYBACK_MODE)
            mBinding.commentSheet.setContentValid()
            // Example: a 4000 ms note shows as setPlayerProgress(4000, 4000), which is its full
            // length before playback begins.
            mBinding.commentSheet.setPlayerProgress(durationMillis, durationMillis)
        }

        override fun onProgressUpdate(durationMillis: Long, atMillis: Long) {
            mBinding.commentSheet.setPlayerProgress(durationMillis, atMillis)
        }

        // The pause and the seek back to 0 make the next start replay the note from the beginning.
        override fun onPlaybackComplete() {
            mBinding.commentSheet.onPlaybackCompleted()
            player?.pause()
            player?.seekTo(0)
        }

        override fun onPlayerError(msg: String) {
            mBinding.commentSheet.onPlaybackError()
        }

    }

    override fun onFailedToRecord(media: Media) {
    }

    /**
     * The media parameter is the media id. Inside apply, this.groupId is the loaded media's own
     * group id, not the fragment's field. The parameter hides the field of the same name, so the
     * field is cleared through this@CommentsFragment.
     */
    override fun onSubmitVoiceNote(media: String, audioFilePath: String) {
        mediaModel?.apply {
            this@CommentsFragment.commentsViewModel.createAudioVoiceNote(this.groupId, media, audioFilePath)
            // Moving the controller out of CONFIRMING_UPLOAD means a later resume does not reset
            // it as an unsent recording.
            recordingController.setState(VoiceNoteRecordingController.State.CREATING_ASYNC_UPLOAD)
            this@CommentsFragment.audioFilePath = null
            // The next model build, which should contain the new note, scrolls to the bottom.
            shouldScrollToBottom = true

        }

    }

    override fun onUploadFailedToStart(media: Media, localRecording: String) {
    }

    override fun onUploadCreateSuccess(pendingVoiceNote: PendingVoiceNote) {
    }

    override fun onUploadCreateFailure(media: Media, localRecording: String) {

    }

    override fun onSubmitComment(mediaId: String, text: String) {
        commentsViewModel.createComment(mediaId, text)
        // The list scrolls to the newest comment once the next build finishes.
        shouldScrollToBottom = true
    }

    override fun onUploadStarted(media: Media, newVoiceNote: VoiceNote, pendingUpload: Upload) {

    }

    /**
     * The result is not used. The call only shows the settings dialog when a permission can no
     * longer be requested.
     */
    override fun requestRecordingStart() {

        permissionForeverDenied()

    }

    /**
     * Sorts each permission three ways. If a rationale can be shown, it can still be requested. If
     * it is granted, nothing is needed. Any other case, once it has been requested, counts as only
     * grantable from app settings.
     */
    private fun permissionForeverDenied(): Boolean {
        var shouldOpenSettings = false
        // Example: after the first attempt, RECORD_AUDIO is neither granted nor shows a rationale,
        // so it counts as settings-only.
        for (permission in arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                Log.e(VoiceNoteRecordingController.TAG, "denied: $permission")
            } else if (ActivityCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                Log.e(VoiceNoteRecordingController.TAG, "allowed: $permission")
            } else if (recordPermissionRequested) {
                // Set to never ask - offer to open settings
                Log.e(VoiceNoteRecordingController.TAG, "set to never ask again: $permission")
                shouldOpenSettings = true
            }
        }

        // At most one dialog is shown, even when both permissions are settings-only.
        if (shouldOpenSettings) {
            JoyAppDialogHelper.showConfirmationDialog(context, R.string.voicenote_permissions_title, getString(R.string.voicenote_permissions_message), getString(R.string.voicenote_permission_cancel), getString(R.string.voicenote_permission_open_settings),
                object: JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                    override fun onPositiveConfirmation() {
                        // Opens this app's details page in system settings, where the user can
                        // grant the permissions.
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "co.ixletro.joyapp"))
                        startActivity(intent)
                    }
                }
            )
        }

        // True if any permission can only be granted from the app settings.
        return shouldOpenSettings
    }

    override fun onCommentAction(clickedView: View, model: PhotoItemDetailsModelViewModel_, position: Int) {
    }

}
