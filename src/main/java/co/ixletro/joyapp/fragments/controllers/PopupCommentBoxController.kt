/*
 * Shows a popup comment box for one media item in a scrolling list, scrolls the list so the item
 * sits at the popup's height, then passes text, like and voice-note actions to a
 * CommentBoxListener. onCommentBoxRequested sets WAIT_BOTTOMSHEET_LAYOUT, creates the popup and
 * registers a global layout listener. Layout events are debounced by 100 ms, then
 * handleGlobalLayout measures the popup and animateRecyclerView scrolls by the difference. When
 * scrolling goes idle with no pending layout updates, the state becomes READY and the input
 * controls are wired once per popup. Voice notes are recorded through
 * VoiceNoteRecordingController, which calls back through the RecorderUiHost methods, and are
 * previewed with an AudioPlayer before sending.
 */
package co.ixletro.joyapp.fragments.controllers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.activities.BaseActivity
import co.ixletro.joyapp.logging.Log
import co.ixletro.joyapp.views.CommentInputView
import co.ixletro.joyapp.views.CommentPopupWindow
import co.ixletro.model.Media
import co.ixletro.model.PendingVoiceNote
import co.ixletro.model.Upload
import co.ixletro.model.User
import co.ixletro.model.VoiceNote
import co.ixletro.services.tooltips.ITooltipService
import co.ixletro.utils.AudioPlayer
import com.airbnb.epoxy.EpoxyRecyclerView
import javax.inject.Inject

class PopupCommentBoxController(
    val ctx: Context,
    val commentBoxListener: CommentBoxListener
) : VoiceNoteRecordingController.RecorderUiHost {
    /**
     * Filled by the application component in init, so it is set before handleUiControlsReady reads
     * it.
     */
    @Inject
    lateinit var tooltipService: ITooltipService

    /**
     * Non-null only between onCommentBoxRequested and the dismiss listener, which sets it to null;
     * every UI call goes through ?. so late callbacks become no-ops.
     */
    var popupWindow: CommentPopupWindow? = null


    private var userModel: User? = null

    /**
     * The user's id is the key for the voice-note tooltip; if this is never called, a null id is
     * passed to the tooltip service.
     */
    fun setUser(currentUser: User) {
        userModel = currentUser
    }

    var targetView: View? = null
    var targetMedia: Media? = null

    var restoreInstantAlbumsState = 0

    var recyclerView: RecyclerView? = null

    // State
    var state = State.DEFAULT

    /**
     * Keeps the largest popup y measured so far and never shrinks: readings of 800 then 650 leave
     * it at 800.
     */
    var cachedKeyboardHeight: Int = 0
    val recordingController: VoiceNoteRecordingController
    /**
     * Shared by the layout debounce and the recording tick, so removeCallbacksAndMessages(null)
     * cancels both.
     */
    val handler = Handler()

    /**
     * Set when a layout arrives while the list is animating; the idle scroll callback then
     * measures again instead of declaring READY.
     */
    var hasPendingLayoutUpdates = false
    private var recordingStartTime: Long = 0
    /**
     * Set only by onRecordingReady and cleared on close, delete, new recording and text edits, so
     * a voice note is sent only for a recording that is still current.
     */
    var audioFilePath: String? = null
    var player: AudioPlayer? = null

    val layoutEvalRunnable: Runnable = object : Runnable {
        override fun run() {
            Log.d(TAG, "Layout is stable, evaluating dimensions..")
            handleGlobalLayout()
        }
    }

    // Listeners
    val layoutChangeListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Each layout in this state cancels the previous timer, so measurement runs only after
            // 100 ms without new layouts.
            if (state == State.WAIT_BOTTOMSHEET_LAYOUT) {
                // Focus the editor and evaluate the layout once it has been stable for a short while.
                showSoftKeyboard()
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(layoutEvalRunnable, 100)
            } else {
                Log.d(TAG, "Received layout update while in state $state")
                hasPendingLayoutUpdates = true
                // In READY nothing is scrolling, so measurement runs at once; it moves the state
                // back to ANIMATE_RECYCLERVIEW and may scroll again.
                if (state == State.READY) {
                    layoutEvalRunnable.run()
                }
            }
        }
    }

    /**
     * Only index 1 is used: the popup's y position from computePositionOnScreen.
     */
    val positionOnScreen = IntArray(2)

    /**
     * Reset for each new popup so handleUiControlsReady runs once per popup, even though READY can
     * be reached again after later layout changes.
     */
    private var readyStateHandled: Boolean = false
    val recyclerViewScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Pending layout updates may carry new position information.
                    if (hasPendingLayoutUpdates) {
                        hasPendingLayoutUpdates = false
                        handleGlobalLayout()
                    } else {
                        state = State.READY
                        popupWindow?.commentInputView?.containerView?.visibility = View.VISIBLE
                        // Detached once READY so later user scrolls do not run this logic.
                        recyclerView.removeOnScrollListener(this)
                        if (!readyStateHandled) {
                            handleUiControlsReady()
                            readyStateHandled = true
                        }
                    }
                }
            }
        }

    // Recording tick handling
    val recordingTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            // Shows elapsed milliseconds: a recording started at t displays 1500 on the tick at
            // t+1500. It reposts every 500 ms until onRecordingStop removes it.
            popupWindow?.commentInputView?.setRecorderProgress(System.currentTimeMillis() - recordingStartTime)
            handler.postDelayed(this, 500)
        }
    }

    val sourcePositionOnScreen = IntArray(2)

    /**
     * Normal order is DEFAULT, WAIT_BOTTOMSHEET_LAYOUT, ANIMATE_RECYCLERVIEW, READY, and back to
     * DEFAULT 200 ms after dismissal.
     */
    enum class State {
        DEFAULT,
        WAIT_BOTTOMSHEET_LAYOUT,
        ANIMATE_RECYCLERVIEW,
        READY
    }

    init {
        // The recorder gets this controller as its UI host before both objects are injected.
        recordingController = VoiceNoteRecordingController(this)
        JoyApplication.getInstance().applicationComponent.inject(this)
        JoyApplication.getInstance().applicationComponent.inject(recordingController)
    }

    private fun onCommentBoxDismiss() {
        // A popup dismissed while still waiting for layout skips hiding the keyboard and the close
        // notification.
        if (state == State.ANIMATE_RECYCLERVIEW || state == State.READY) {
            hideSoftKeyboard()
            // TODO: Maybe this can be solved in a neater way?
            targetView?.postDelayed({
                showInstantAlbumsIfNecessary()
                state = State.DEFAULT
            }, 200)
        }
    }

    private fun hideSoftKeyboard() {
        (ctx as Activity).currentFocus?.also {
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }
    }

    private fun showSoftKeyboard() {
        // The editor must have focus for showSoftInput to target it.
        popupWindow?.commentInputView?.commentEditText?.requestFocus()
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(popupWindow?.commentInputView?.commentEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun onCommentBoxRequested(view: View, media: Media, loggedInUserAvatarUri: Any, liked: Boolean) {
        hideInstantAlbumsIfNecessary()
        // The state is set before the layout listener is added, so the first layout of the new
        // popup is handled as a wait event.
        showCommentBoxSheet()

        if (!view.isAttachedToWindow) {
            Log.d(TAG, "TargetView is not attached to window")
        }

        // Clear any pending updates and animation start events.
        handler.removeCallbacksAndMessages(null)

        recordingController.reset()

        this.targetView = view
        this.targetMedia = media

        if (view != null) {
            readyStateHandled = false
            // The view's context must be a BaseActivity.
            popupWindow = CommentPopupWindow(view.context as BaseActivity, loggedInUserAvatarUri, liked).also {
                it.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        onCommentBoxDismiss()
                        popupWindow?.setOnDismissListener(null)
                        // Removing the layout listener stops measurements for a popup that is
                        // gone.
                        popupWindow?.commentInputView?.containerView?.viewTreeObserver?.removeOnGlobalLayoutListener(
                            layoutChangeListener
                        )
                        popupWindow = null
                        this@PopupCommentBoxController.targetMedia = null
                        this@PopupCommentBoxController.targetView = null
                    }
                })
            }
            popupWindow?.commentInputView?.containerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                layoutChangeListener
            )
            popupWindow?.start()
        }
    }

    private fun handleGlobalLayout() {
        popupWindow?.let {
            // The popup's y is used both for the keyboard-height cache and as the scroll target.
            positionOnScreen[1] = it.computePositionOnScreen()
            if (cachedKeyboardHeight < positionOnScreen[1]) {
                cachedKeyboardHeight = positionOnScreen[1]
            }

            Log.d(TAG, "Y pos is now ${positionOnScreen[1]}")
            state = State.ANIMATE_RECYCLERVIEW
            animateRecyclerView()
        }
    }

    private fun handleUiControlsReady() {
        // Text entry is the starting mode each time the controls are wired.
        popupWindow?.commentInputView?.uiMode = CommentInputView.UiMode.TEXT_INPUT_MODE

        popupWindow?.commentInputView?.commentControlsListener = object : CommentInputView.CommentControlsListener {
            override fun onClose() {
                player?.release()
                player = null
                audioFilePath = null
            }

            override fun onRecordingStop() {
                // Stopping the tick here stops the progress display from advancing.
                recordingController.stopRecording(true)
                handler.removeCallbacks(recordingTimeRunnable)
            }

            override fun onRecordingStart() {
                audioFilePath = null
                // Recording does not start here: the listener is asked, and it answers through
                // onRecordingAllowed or onRecordingDenied at the bottom of this class, which
                // forward to this object.
                targetMedia?.let {
                    this@PopupCommentBoxController.commentBoxListener.requestRecordingStart()
                }
            }

            override fun onLiked(toggleOn: Boolean) {
                targetMedia?.id?.let { id ->
                    commentBoxListener.onLikeToggled(
                        id,
                        toggleOn
                    )
                }
            }

            override fun onRecordingAllowed() {
                targetMedia?.let { media ->
                    popupWindow?.commentInputView?.uiMode = CommentInputView.UiMode.RECORDING_MODE
                    popupWindow?.commentInputView?.showRecordingOverlay()
                    // The recording clock and the first tick start here, 500 ms after the recorder
                    // starts.
                    recordingController.startRecording(media)

                    recordingStartTime = System.currentTimeMillis()
                    handler.postDelayed(recordingTimeRunnable, 500)
                }
            }

            override fun onRecordingDenied() {
                popupWindow?.commentInputView?.uiMode = CommentInputView.UiMode.TEXT_INPUT_MODE
            }

            override fun onSendPressed() {
                targetMedia?.id?.let { id ->
                    when(recordingController.getState()) {
                        VoiceNoteRecordingController.State.CONFIRMING_UPLOAD -> {
                            audioFilePath?.let {
                                commentBoxListener.onSubmitVoiceNote(
                                    id,
                                    it
                                )
                                // Moving the recorder to CREATING_ASYNC_UPLOAD after handing off
                                // the file keeps a second press from resubmitting it as
                                // CONFIRMING_UPLOAD.
                                recordingController.setState(VoiceNoteRecordingController.State.CREATING_ASYNC_UPLOAD)
                            }
                        }
                        else -> {
                            val etCommentBox = popupWindow?.commentInputView?.commentEditText?.text
                            commentBoxListener.onSubmitComment(id, etCommentBox.toString())
                        }
                    }
                }
                popupWindow?.stop()
            }

            override fun onDeleteRecordingPressed() {
                popupWindow?.commentInputView?.uiMode = CommentInputView.UiMode.TEXT_INPUT_MODE
                player?.release()
                player = null
                audioFilePath = null
                // Resetting the recorder returns it to a state where send falls back to text.
                recordingController.reset()
            }

            override fun onPlaybackStart() {
                popupWindow?.commentInputView?.playingState = CommentInputView.PlayingState.PLAYING
                player?.start()
            }

            override fun onPlaybackStop() {
                popupWindow?.commentInputView?.playingState = CommentInputView.PlayingState.STOPPED
                player?.pause()
            }

            override fun onCommentTextChanged(newComment: String) {
                popupWindow?.commentInputView?.setContentValid()
                popupWindow?.hideTooltip()
                // Typing discards the link to the finished recording, so send falls back to text.
                audioFilePath = null
            }

        }
        // The tooltip is shown only once for each user id and key pair.
        if (!tooltipService.wasDisplayed(userModel?.id, "tooltip#album-voicenote-recording")) {
            popupWindow?.showTooltip()
            tooltipService.markTooltipAsDisplayed(userModel?.id, "tooltip#album-voicenote-recording")
        }
    }

    private fun animateRecyclerView() {
        targetView?.let {
            // Window coordinates of the tapped item; a y of 0 is taken as a failed read and
            // retried once.
            targetView!!.getLocationInWindow(
                sourcePositionOnScreen
            )
            if (sourcePositionOnScreen[1] == 0) {
                Log.d(TAG, "Looks like getLocationInWindow for Recycler child failed!")
                targetView!!.getLocationInWindow(
                    sourcePositionOnScreen
                )
            }
            // A worked case: item at y 1400 and popup at y 900 gives an offset of 500.
            // smoothScrollBy(0, 500) moves the content up 500 pixels, so the item ends at 900.
            val offset = sourcePositionOnScreen[1] - positionOnScreen[1]

            Log.d(
                TAG,
                "Recycler view is at ${sourcePositionOnScreen[1]}  editor is at ${positionOnScreen[1]}. Need to scroll RecyclerView with $offset pixels"
            )

            if (offset != 0) {
                recyclerView?.let {
                    it.smoothScrollBy(0, offset)
                    recyclerView!!.addOnScrollListener(
                        recyclerViewScrollListener
                    )
                } ?: let {
                    state = State.READY
                    // There is no recyclerview to scroll, so the view is treated as stable.
                    popupWindow?.commentInputView?.containerView?.visibility = View.VISIBLE
                    if (!readyStateHandled) {
                        handleUiControlsReady()
                        readyStateHandled = true
                    }
                    return
                }
            } else {
                recyclerView?.let {
                    // With no offset, the idle callback is called directly so it follows the same
                    // READY path as a finished scroll.
                    recyclerViewScrollListener.onScrollStateChanged(it, RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        }
    }

    /**
     * Implemented by the host screen; open and close bracket the popup's life, and
     * requestRecordingStart must be answered through onRecordingAllowed or onRecordingDenied.
     */
    interface CommentBoxListener {
        fun onCommentBoxClose()
        fun onCommentBoxOpen()
        fun onSubmitComment(mediaId: String, text: String)
        fun requestRecordingStart()
        fun onSubmitVoiceNote(
            media: String,
            audioFilePath: String
        )

        fun onLikeToggled(media: String, toggleOn: Boolean)
    }

    private fun hideInstantAlbumsIfNecessary() {
        commentBoxListener.onCommentBoxOpen()
    }

    private fun showCommentBoxSheet() {
        state = State.WAIT_BOTTOMSHEET_LAYOUT
    }

    private fun showInstantAlbumsIfNecessary() {
        commentBoxListener.onCommentBoxClose()
    }

    override fun onFailedToRecord(media: Media) {
        // A failed recording returns the box to text entry.
        popupWindow?.commentInputView?.uiMode = CommentInputView.UiMode.TEXT_INPUT_MODE
    }

    override fun onUploadStarted(media: Media, newVoiceNote: VoiceNote, pendingUpload: Upload) {
        // The popup closes once the recorder reports that the upload started.
        popupWindow?.stop()
    }

    override fun onUploadFailedToStart(media: Media, localRecording: String) {
        // Do nothing.
    }

    override fun onUploadCreateFailure(media: Media, localRecording: String) {
        // no-op
    }

    override fun onUploadCreateSuccess(pendingVoiceNote: PendingVoiceNote) {
        // no-op
    }

    override fun onRecordingReady(recordingPath: String, durationMillis: Long) {
        // Playing and then pausing at once loads the file without sound; onPlaybackReady then
        // switches the box to playback mode.
        player = AudioPlayer(ctx)
        player?.play(recordingPath)
        player?.pause()
        player?.setListener(audioPlayerListener)
        audioFilePath = recordingPath
    }

    val audioPlayerListener: AudioPlayer.EventListener = object : AudioPlayer.EventListener {
        // Progress is set to duration of duration, so the bar shows the full clip before play.
        override fun onPlaybackReady(audioDuration: Long) {
            popupWindow?.commentInputView?.uiMode = CommentInputView.UiMode.PLAYBACK_MODE
            popupWindow?.commentInputView?.setContentValid()
            popupWindow?.hideTooltip()
            popupWindow?.commentInputView?.setPlayerProgress(audioDuration, audioDuration)
        }

        override fun onProgressUpdate(duration: Long, position: Long) {
            popupWindow?.commentInputView?.setPlayerProgress(duration, position)
        }

        override fun onPlaybackComplete() {
            popupWindow?.commentInputView?.onPlaybackCompleted()
            // Rewinding to 0 makes the next onPlaybackStart replay from the beginning.
            player?.pause()
            player?.seekTo(0)
        }

        override fun onPlayerError(error: String) {
            popupWindow?.commentInputView?.onPlaybackError()
        }

    }

    companion object {
        val TAG = "CommentBoxController"
    }

    override fun getScreenName(): String {
        return ""
    }

    /**
     * Forwards to the controls listener, so it does nothing until handleUiControlsReady has wired
     * that listener.
     */
    fun onRecordingAllowed() {
        popupWindow?.commentInputView?.commentControlsListener?.onRecordingAllowed()
    }

    fun onRecordingDenied() {
        popupWindow?.commentInputView?.commentControlsListener?.onRecordingDenied()
    }
}
