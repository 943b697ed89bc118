/*
 * Shows a non-cancelable loading indicator, inflated from joy_progress_loading, in a full-width
 * dialog window with a transparent background over a 60% dim.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import co.ixletro.joyapp.R;

public class Joy3DotLoadingDialog extends AppCompatDialogFragment {

    public static Joy3DotLoadingDialog newInstance() {
        Joy3DotLoadingDialog uploadDialog = new Joy3DotLoadingDialog();
        // Back presses and outside taps cannot dismiss it, so the caller has to dismiss it itself.
        uploadDialog.setCancelable(false);
        return uploadDialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.joy_progress_loading, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, when the dialog and its window exist.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.60f;
        window.setAttributes(windowParams);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent); // reset background
    }
}
