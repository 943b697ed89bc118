/*
 * Rounded bottom bar showing a hint message, an optional arrow on the right and an optional icon
 * on the left, with a loading animation that can replace the message and arrow. Each constructor
 * inflates the layout into the bar, reads the initial message from the jbt_message attribute, and
 * swaps a plain color background for a rounded gradient of the same color. The message and
 * right-icon flag are remembered so reset and hideLoading restore what was shown before
 * showLoading.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

import com.airbnb.lottie.LottieAnimationView;

public class JoyBottomToolbar extends FrameLayout {
    private JoyTextView mTextHint;
    private ImageView mActionButton;
    private LottieAnimationView mLoadingView;
    private String mMessage;
    private ImageView mLeftIcon;

    private boolean mShowLeftIcon;
    private boolean mShowRightIcon;

    public JoyBottomToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public JoyBottomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoyBottomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public JoyBottomToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.joy_bottom_toolbar, this, true);

        mTextHint = (JoyTextView)findViewById(R.id.text_hint);
        mActionButton = (ImageView) findViewById(R.id.icon_arrow);
        mLoadingView = (LottieAnimationView) findViewById(R.id.loading_animation_view);
        mLeftIcon = findViewById(R.id.icon_left);

        // From the one-argument constructor the attribute set is null, so no message attribute is
        // found and the message stays null until setMessage.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.JoyBottomToolbar);

        try {
            // Recycled in finally even if reading throws.
            mMessage = typedArray.getString(R.styleable.JoyBottomToolbar_jbt_message);
        } finally {
            typedArray.recycle();
        }

        // The background is cast to ColorDrawable, so a background given in XML must be a plain
        // color; its color is copied into a GradientDrawable with jbt_corner_radius corners.
        if (getBackground() != null) {
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.jbt_corner_radius));
            backgroundDrawable.setColor(((ColorDrawable)getBackground()).getColor());

            setBackground(backgroundDrawable);
        }
        mTextHint.setText(mMessage);
        // mShowRightIcon is still false here, so the arrow starts hidden; the left icon keeps its
        // layout visibility until setShowLeftIcon is called.
        setShowRightIcon(mShowRightIcon);
    }

    public void setMessage (String message)
    {
        mMessage = message;
        mTextHint.setText(message);
    }

    public void showLoading () {
        mTextHint.setVisibility(View.GONE);
        mActionButton.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading () {
        reset();
    }

    public void reset () {
        mTextHint.setText(mMessage);
        // Reapplies the stored flag instead of forcing the arrow visible, so a bar set up without
        // the arrow stays without it after loading.
        setShowRightIcon(mShowRightIcon);
        mTextHint.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    public View getActionButton ()
    {
        return mActionButton;
    }

    @Override
    public void setBackgroundColor(int color) {
        if (getBackground() instanceof GradientDrawable) {
            // Recoloring the existing gradient keeps the rounded corners; mutate gives this view
            // its own drawable state so the change does not reach drawables sharing it.
            GradientDrawable backgroundDrawable = (GradientDrawable)getBackground().mutate();
            backgroundDrawable.setColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }

    public void setShowRightIcon(boolean mShowRightIcon) {
        this.mShowRightIcon = mShowRightIcon;
        mActionButton.setVisibility(mShowRightIcon ? VISIBLE : GONE);
    }

    public void setShowLeftIcon(boolean mShowLeftIcon) {
        this.mShowLeftIcon = mShowLeftIcon;
        mLeftIcon.setVisibility(mShowLeftIcon ? VISIBLE : GONE);
    }

    public boolean isShowRightIcon() {
        return mShowRightIcon;
    }

    public boolean isShowLeftIcon() {
        return mShowLeftIcon;
    }
}
