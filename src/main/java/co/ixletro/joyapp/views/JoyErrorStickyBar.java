/*
 * Hosts a data-bound error bar layout and forwards taps on its close button to a dismiss listener.
 * Construction inflates the layout into this FrameLayout and binds a default
 * ErrorStickyBarViewModel, which setViewModel can replace at any time. The close button's click
 * listener is installed on attach and removed on detach, so taps are forwarded only while the bar
 * is in a window.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ViewErrorStickyBarBinding;
import co.ixletro.joyapp.fragments.viewmodels.creation.ErrorStickyBarViewModel;

public class JoyErrorStickyBar extends FrameLayout {
    private ViewErrorStickyBarBinding mBinding;
    private OnDismissListener mDismissListener;

    public JoyErrorStickyBar(Context context) {
        super(context);
        init(context, null);
    }

    public JoyErrorStickyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoyErrorStickyBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    public JoyErrorStickyBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attach set to true, the layout's root becomes a child of this view, and the binding
        // keeps references to its views.
        mBinding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.view_error_sticky_bar,
                this, true);
        setViewModel(new ErrorStickyBarViewModel(getContext(), null));
    }

    public void setViewModel(ErrorStickyBarViewModel viewModel) {
        mBinding.setViewModel(viewModel);
        // Applies the new values to the views immediately instead of waiting for the next frame.
        mBinding.executePendingBindings();
    }

    public ErrorStickyBarViewModel getViewModel() {
        return mBinding.getViewModel();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mBinding.buttonClose.setOnClickListener(v -> {
            // The listener is read at click time, so one set after attaching still receives the
            // tap; if none is set, the tap is ignored.
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mBinding.buttonClose.setOnClickListener(null);
    }

    public void setDismissListener(OnDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
