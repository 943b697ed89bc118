package co.ixletro.joyapp.fragments.controllers

import android.media.MediaRecorder
import android.util.Log

import androidx.fragment.app.Fragment

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.joyapp.utils.MediaUtils
import co.ixletro.model.Media
import co.ixletro.model.PendingVoiceNote
import co.ixletro.model.Upload
import co.ixletro.model.VoiceNote
import co.ixletro.services.events.media.CreateVoiceNoteUploadFailedEvent
import co.ixletro.services.events.media.CreateVoiceNoteUploadSuccessEvent
import co.ixletro.utils.RecordingUtils

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.IOException

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Records voice notes for a media and reports the recording and upload progress to a [RecorderUiHost].
 */
class VoiceNoteRecordingController(val uiHost: RecorderUiHost) {

    companion object {
        val TAG: String = VoiceNoteRecordingController::class.java.simpleName
        val MINIMUM_RECORDING_DURATION = 1000L
    }

    interface RecorderUiHost {
        fun onFailedToRecord(media: Media)
        fun onRecordingReady(recordingPath: String, durationMillis: Long)
        fun onUploadCreateFailure(media: Media, localRecording: String)
        fun onUploadCreateSuccess(pendingVoiceNote: PendingVoiceNote)
        fun onUploadFailedToStart(media: Media, localRecording: String)
        fun onUploadStarted(media: Media, newVoiceNote: VoiceNote, pendingUpload: Upload)
        fun getScreenName(): String
    }

    @Inject lateinit var mEventBus: EventBus
    private var mCurrentRecordingMedia: Media? = null
    private var mState = State.IDLE

    private var mRecorder: MediaRecorder? = null
    private var mRecordingFilePath: String? = null
    internal var mLastRecordingStartTime: Long = 0
    internal var mPendingVoiceNotesSubscriptions = CompositeDisposable()


    /**
     * Also disposes pending upload subscriptions.
     */
    fun onPause() {
        unregisterListeners()
    }

    private fun registerListeners() {
        mEventBus.register(this)
    }

    /**
     * Must alternate with onPause: EventBus rejects registering the same subscriber twice.
     */
    fun onResume() {
        registerListeners()
    }

    private fun unregisterListeners() {
        mEventBus.unregister(this)

        // Also dispose any pending voice notes upload attempts that may be active
        mPendingVoiceNotesSubscriptions.dispose()
    }

    fun startRecording(parentMedia: Media) {
        if (uiHost == null) return

        // Stop any recording that may still be running before starting a new one
        stopRecording(false)
        setState(State.RECORDING_REQUESTED)
        mCurrentRecordingMedia = parentMedia

        mRecorder = RecordingUtils.createMediaRecorder()
        if (mRecorder == null) {
            uiHost.onFailedToRecord(mCurrentRecordingMedia!!)
            return
        }

        try {
            // Set output file
            mRecordingFilePath = generateRecordingFilename()
            mRecorder!!.setOutputFile(mRecordingFilePath)

            // MediaRecorder requires the output file before prepare() and prepare() before
            // start().
            mRecorder!!.prepare()
            mRecorder!!.start()

            // Record the time where recording started (We'll use this to verify on stopping if
            // the user has recorded for a minimum duration).
            mLastRecordingStartTime = System.currentTimeMillis()
        } catch (e: IOException) {
            Log.e(TAG, "Error while preparing recorder", e)
            mRecorder?.release()
            mRecorder = null
            setState(State.ERROR)
            uiHost.onFailedToRecord(mCurrentRecordingMedia!!)
            mCurrentRecordingMedia = null
            mRecordingFilePath = null
            return
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Error while preparing recorder", e)
            mRecorder?.release()
            mRecorder = null
            setState(State.ERROR)
            uiHost.onFailedToRecord(mCurrentRecordingMedia!!)
            mCurrentRecordingMedia = null
            mRecordingFilePath = null
            return
        }

        setState(State.RECORDING_RUNNING)
    }

    @Throws(IOException::class)
    private fun generateRecordingFilename(): String {
        val folder = MediaUtils.makeVoiceNotesUploadFolder(JoyApplication.getInstance().applicationContext)
        // createTempFile inserts a random number between prefix and suffix, so repeated recordings
        // for one media get distinct files, e.g. "<id>8412397055_voice.m4a".
        val voiceNoteFile = File.createTempFile(mCurrentRecordingMedia?.id, "_voice.m4a", folder)
        return voiceNoteFile.absolutePath
    }

    fun stopRecording(allowConfirmation: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()
        // Measured before stop() so the time spent stopping does not count. Only used when a
        // recorder exists.
        val duration = currentTimeMillis - mLastRecordingStartTime
        if (mRecorder != null) {
            var success = true
            try {
                setState(State.RECORDING_STOPPING)
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop follows start almost at once, so that case lands in the
                // catch below.
                mRecorder?.stop()
                mRecorder?.release()
            } catch (e: RuntimeException) {
                // Stopping the recorder failed; report the failure and drop the current recording
                Log.e(TAG, "Exception while stopping voice recording: ", e)
                mRecorder?.release()
                success = false
                uiHost.onFailedToRecord(mCurrentRecordingMedia!!)
                mCurrentRecordingMedia = null
                mRecordingFilePath = null
                setState(State.ERROR)
            }

            // Cleared on success and failure alike, so the next start always builds a fresh
            // recorder.
            mRecorder = null

            // Without confirmation the recorder is still released, but the host is never asked to
            // confirm and the state ends IDLE.
            if (!success || !allowConfirmation) {
                setState(State.IDLE)
                return
            }

            // Example: started at 10000 ms and stopped at 10800 ms gives 800 ms, below the 1000 ms
            // minimum, so nothing is offered for upload.
            if (duration < MINIMUM_RECORDING_DURATION) {
                showRecordingTooShortDialog()
                setState(State.IDLE)
                return
            }

            // The host receives the file path and duration and decides whether to upload.
            setState(State.CONFIRMING_UPLOAD)
            uiHost.onRecordingReady(mRecordingFilePath!!, duration)
        }
    }

    private fun showRecordingTooShortDialog() {
        val context = when (uiHost) {
            is Fragment -> uiHost.context
            is PopupCommentBoxController -> uiHost.ctx
            else -> null
        } ?: return
        JoyAppDialogHelper.showInfoMessage(context, R.string.voicenote_too_short_title,
                context.getString(R.string.voicenote_too_short_message))
    }

    /**
     * Logs only real transitions; setting the same state twice is a no-op. The host sets
     * CREATING_ASYNC_UPLOAD when it asks for the upload of the confirmed recording.
     */
    fun setState(newState: State) {
        if (mState != newState) {
            Log.d(TAG, "State changed from $mState to $newState")
            mState = newState
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CreateVoiceNoteUploadFailedEvent) {
        if (uiHost == null) return

        // Decrease the voice note count of the media, if it is still set
        if (mCurrentRecordingMedia != null) {
            mCurrentRecordingMedia!!.voiceNoteCount = mCurrentRecordingMedia!!.voiceNoteCount - 1
            uiHost.onUploadFailedToStart(mCurrentRecordingMedia!!, event.recordingPath)
        }
        setState(State.ERROR)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CreateVoiceNoteUploadSuccessEvent) {
        // Only notify the callback if this request is for the same active media
        if (mCurrentRecordingMedia != null
                && event.voiceNotePreUpload.voiceNote.mediaId == mCurrentRecordingMedia?.id
                && mState == State.CREATING_ASYNC_UPLOAD) {
            uiHost.onUploadStarted(mCurrentRecordingMedia!!, event.voiceNotePreUpload.voiceNote, event.localUpload)
            // Clearing the media means a repeated success event for it is ignored.
            mCurrentRecordingMedia = null
            setState(State.IDLE)
        }
    }

    fun getState() = mState

    /**
     * Leaves any recorder untouched; only stopRecording releases it.
     */
    fun reset() {
        setState(State.IDLE)
        mCurrentRecordingMedia = null
        mRecordingFilePath = null
    }

    /**
     * Normal flow: IDLE, RECORDING_REQUESTED, RECORDING_RUNNING, RECORDING_STOPPING, then
     * CONFIRMING_UPLOAD and CREATING_ASYNC_UPLOAD once the upload is asked for, or back to IDLE.
     * ERROR marks a failed start, stop or upload.
     */
    enum class State {
        IDLE,
        RECORDING_REQUESTED,
        RECORDING_RUNNING,
        RECORDING_STOPPING,
        CONFIRMING_UPLOAD,
        CREATING_ASYNC_UPLOAD,
        ERROR
    }
}
