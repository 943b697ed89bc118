/*
 * A rounded button that shows a text label and an optional right arrow icon, and can swap both for
 * a Lottie loading animation. Construction inflates the child layout and reads the label from the
 * jlb_text attribute. It then replaces the plain color background with a GradientDrawable that has
 * the same color and rounded corners. showLoading hides the label and icon; hideLoading and reset
 * restore the stored label and the icon visibility remembered by setShowRightIcon.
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

public class JoyLoadingButton extends FrameLayout {
    private String mStringText;
    private boolean mShowRightIcon;

    private JoyTextView mTextHint;
    private ImageView mActionButton;
    private LottieAnimationView mLoadingView;

    public JoyLoadingButton(Context context) {
        super(context);
    }

    public JoyLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoyLoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public JoyLoadingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.joy_loading_button, this, true);
        // Clears any padding from XML or a style, so the inflated children are not inset.
        setPadding(0, 0, 0, 0);
        mTextHint = findViewById(R.id.text_joy_loading_button);
        mActionButton = findViewById(R.id.icon_arrow);
        mLoadingView = findViewById(R.id.loading_animation_view);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.JoyLoadingButton);

        try {
            // The array is recycled even if reading throws.
            mStringText = a.getString(R.styleable.JoyLoadingButton_jlb_text);
        } finally {
            a.recycle();
        }

        GradientDrawable gDrawable = new GradientDrawable();
        gDrawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.jlb_corner_radius));
        // Requires the background to be a ColorDrawable, i.e. a plain color set in XML or a style.
        // Any other drawable throws ClassCastException, and a missing background throws
        // NullPointerException.
        gDrawable.setColor(((ColorDrawable) getBackground()).getColor());
        setBackground(gDrawable);
        mTextHint.setText(mStringText);
        setShowRightIcon(false);
    }

    public void setText(String text) {
        // Stored so that reset can restore the label after loading.
        this.mStringText = text;
        mTextHint.setText(text);
    }

    public String getText() {
        return mStringText;
    }

    public void setText(int textRes) {
        setText(getContext().getString(textRes));
    }

    public void showLoading() {
        mTextHint.setVisibility(View.GONE);
        mActionButton.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        reset();
    }

    public void reset() {
        mTextHint.setText(mStringText);
        // The arrow comes back only if the last call to setShowRightIcon passed true.
        mActionButton.setVisibility(mShowRightIcon ? VISIBLE : GONE);
        mTextHint.setVisibility(VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }

    public void setShowRightIcon(boolean showIcon) {
        mShowRightIcon = showIcon;
        // Applied immediately as well as remembered for reset, so calling this with true during
        // loading makes the arrow visible next to the animation.
        mActionButton.setVisibility(showIcon ? VISIBLE : GONE);
    }

    public boolean isShowRightIcon() {
        return mShowRightIcon;
    }
}
