/*
 * Inflates a data-bound completed-uploads bar layout into this FrameLayout and keeps the generated
 * binding.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ViewUploadsCompletedBarBinding;
import co.ixletro.joyapp.fragments.viewmodels.upload.CompletedUploadsViewModel;

public class JoyUploadsCompletedBar extends FrameLayout {
    private ViewUploadsCompletedBarBinding mBinding;

    public JoyUploadsCompletedBar(Context context) {
        super(context);
        init(context, null);
    }

    public JoyUploadsCompletedBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoyUploadsCompletedBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    public JoyUploadsCompletedBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attach set to true, the layout's root is added as this view's child; no view model
        // is bound to it here.
        mBinding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.view_uploads_completed_bar,
                this, true);
    }

    public void setViewModel(CompletedUploadsViewModel viewModel) {
    }
}
