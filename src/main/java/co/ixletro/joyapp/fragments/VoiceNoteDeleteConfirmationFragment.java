/*
 * Shows a two-button confirmation dialog. onCreateView injects dependencies, inflates the bound
 * layout and wires Cancel and Yes to confirm(false) and confirm(true). confirm() then reports the
 * answer to the listener and dismisses. The listener lives only in a field, so a recreated dialog
 * starts without one until the host sets it again.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentVoiceNoteDeleteConfirmationBinding;

import javax.inject.Inject;

/**
 * Dialog asking the user to confirm the deletion of a voice note. The answer goes to the
 * OnConfirmListener set by the host, before the dialog closes.
 */
public class VoiceNoteDeleteConfirmationFragment extends AppCompatDialogFragment {

    public interface OnConfirmListener {
        void onConfirm(boolean isConfirmed);
    }

    private FragmentVoiceNoteDeleteConfirmationBinding mBinding;

    @Inject
    JoyAnalytics mJoyAnalytics;

    private OnConfirmListener mOnConfirmListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoyApplication joyApplication = (JoyApplication) getActivity().getApplication();
        // Injection runs every time the view is created, before the bindings below are set up. It
        // relies on getActivity() being non-null at this point.
        joyApplication.getApplicationComponent().inject(this);

        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by the inflater.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_voice_note_delete_confirmation, container, false
        );
        mBinding.buttonCancel.setOnClickListener(v -> confirm(false));
        mBinding.buttonYes.setOnClickListener(v -> confirm(true));
        return mBinding.getRoot();
    }

    private void confirm(boolean isConfirmed) {
        // A missing listener is tolerated: the answer is dropped, but the dialog still closes.
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm(isConfirmed);
        }
        // Called after the callback, so the listener runs while the dialog is still attached.
        dismiss();
    }

    /**
     * A null argument is allowed and clears the listener; later taps then only dismiss the dialog.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }
}
