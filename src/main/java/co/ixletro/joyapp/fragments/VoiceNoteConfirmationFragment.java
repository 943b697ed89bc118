/*
 * Shows a full-screen, dimmed dialog that plays a recorded audio file and asks the user to confirm
 * or cancel it. The file path comes in through the arguments bundle built by newInstance, and
 * onCreate checks it. onResume attaches the button handlers and starts playback, and onPause stops
 * it, so audio plays only while the dialog is in the foreground. Confirming first checks
 * connectivity: when disconnected, playback stops, an error dialog appears and playback restarts
 * from that dialog, while this one stays open. Otherwise the result goes to the optional listener
 * and the dialog dismisses itself.
 */
package co.ixletro.joyapp.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentVoiceNoteConfirmationBinding;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.utils.AudioPlayer;

import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Inject;

public class VoiceNoteConfirmationFragment extends AppCompatDialogFragment {

    /**
     * Callback for the user's choice: true comes only from the yes button when the network is not
     * disconnected, and false comes from cancel.
     */
    public interface OnConfirmListener {

        void onConfirm(boolean isConfirmed);
    }

    /**
     * Key shared by newInstance, which writes the path, and onCreate, which reads it back.
     */
    private static final String EXTRA_AUDIO_FILE_PATH = "EXTRA_AUDIO_FILE_PATH";

    /**
     * Player for the current playback, or null when nothing plays; startPlaying replaces it and
     * stopPlaying releases and clears it.
     */
    private AudioPlayer mAudioPlayer;

    private FragmentVoiceNoteConfirmationBinding mBinding;

    @Inject
    JoyAnalytics mJoyAnalytics;

    @Inject
    NetworkUtil mNetworkUtil;

    private String mAudioFilePath;
    /**
     * Optional; while it is null, both buttons only dismiss. It is held by this instance only and
     * is not saved in the arguments, so a recreated fragment starts with none.
     */
    private OnConfirmListener mOnConfirmListener;

    /**
     * Use this factory rather than the bare constructor, because onCreate throws unless the path
     * is present in the arguments.
     */
    public static VoiceNoteConfirmationFragment newInstance(String audioFilePath) {
        Bundle args = new Bundle();
        args.putString(EXTRA_AUDIO_FILE_PATH, audioFilePath);

        VoiceNoteConfirmationFragment fragment = new VoiceNoteConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast at creation, so the playback code later never sees a null path.
        if (getArguments() == null) {
            throw new RuntimeException("getArguments() cannot be null. Provide EXTRA_AUDIO_FILE_PATH");
        }

        mAudioFilePath = getArguments().getString(EXTRA_AUDIO_FILE_PATH);
        if (mAudioFilePath == null) {
            throw new RuntimeException("Provide EXTRA_AUDIO_FILE_PATH");
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // Injection must happen before onResume attaches the yes handler, which uses mNetworkUtil.
        // The cast requires the activity's application to be a JoyApplication.
        JoyApplication joyApplication = (JoyApplication) getActivity().getApplication();
        joyApplication.getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_voice_note_confirmation, container, false
        );

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // tint the playback progress white on pre-Lollipop devices
            mBinding.progressPlayback.getProgressDrawable()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dims what lies behind to half strength, stretches the window to the full screen and
        // clears the window background, so only the inflated layout draws.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5F;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume attaches the handlers and builds a fresh player, so coming back from the
        // background plays the file again.
        registerListeners();

        startPlaying(mAudioFilePath);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListeners();

        // Releasing the player on pause keeps audio from running while the dialog is hidden.
        stopPlaying();
    }

    private void registerListeners() {
        mBinding.buttonCancel.setOnClickListener(v -> {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm(false);
            }

            dismiss();
        });

        mBinding.buttonYes.setOnClickListener(v -> {
            if (mNetworkUtil.getNetworkStatus(getContext()) == NetworkUtil.DISCONNECTED) {
                stopPlaying();
                // Playback is stopped while the error shows, and the error dialog's button handler
                // restarts it with the same path. The listener is not told and this dialog
                // remains.
                JoyAppDialogHelper.showErrorMessage(
                    getContext(), R.string.error_dialog_title,
                    getString(R.string.no_internet_connection_create_voice_notes),
                    (dialog, which) -> startPlaying(mAudioFilePath)
                );

                return;
            }

            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm(true);
            }

            dismiss();
        });
    }

    private void unregisterListeners() {

    }

    private void startPlaying(String audioFilePath) {
        // Releases any earlier player first; without it, a restart from the error dialog would
        // leave the old player running beside the new one.
        stopPlaying();

        mAudioPlayer = new AudioPlayer(getContext());
        mAudioPlayer.setListener(new AudioPlayer.EventListener() {

            @Override
            public void onPlaybackComplete() {
                // Rewinds to the start once the end is reached.
                mAudioPlayer.seekTo(0L);
            }

            @Override
            public void onPlaybackReady(long duration) {
                // The bar works in percent, not in duration units, to match onProgressUpdate.
                mBinding.progressPlayback.setMax(100);
            }

            @Override
            public void onProgressUpdate(long duration, long position) {
                // Multiplying before dividing keeps integer precision: position 1500 of duration
                // 6000 gives 150000 / 6000 = 25, whereas dividing first would give 0.
                int percentage = (int) ((100L * position) / duration);
                mBinding.progressPlayback.setProgress(percentage);
            }

            @Override
            public void onPlayerError(String errorMsg) {

            }
        });

        mAudioPlayer.play(audioFilePath);
    }

    private void stopPlaying() {
        // A no-op when nothing is playing, so onPause and startPlaying can call it freely.
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }
}
