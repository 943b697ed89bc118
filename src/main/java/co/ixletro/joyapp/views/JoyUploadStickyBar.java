/*
 * Hosts a data-bound upload status bar. Construction inflates the layout into this FrameLayout,
 * and the view model set from outside through setViewModel drives its contents.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ViewUploadStickyBarBinding;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel;

public class JoyUploadStickyBar extends FrameLayout {
    private ViewUploadStickyBarBinding mBinding;

    public JoyUploadStickyBar(Context context) {
        super(context);
        init(context, null);
    }

    public JoyUploadStickyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoyUploadStickyBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    public JoyUploadStickyBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // No view model is bound here, so the views show layout defaults and getViewModel returns
        // null until setViewModel is called.
        mBinding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.view_upload_sticky_bar,
                this, true);
    }


    public void setViewModel(UploadStickyBarViewModel viewModel) {
        // Applies the new values to the views immediately rather than on the next frame.
        mBinding.setViewModel(viewModel);
        mBinding.executePendingBindings();
    }

    public UploadStickyBarViewModel getViewModel() {
        return mBinding.getViewModel();
    }
}
