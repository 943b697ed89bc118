/*
 * Clickable bottom bar with three visual states: a hint message beside an arrow button on a yellow
 * background, an error text on a red background without the arrow, and a loading animation in
 * place of both. Each constructor inflates the same layout into the bar itself and looks up its
 * child views, so every state method depends on that inflation having run. The last message passed
 * to setMessage is remembered, so reset and hideLoading return to it after an error or a load.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

import com.airbnb.lottie.LottieAnimationView;

public class CreateAlbumBottomToolbar extends RelativeLayout {
    private JoyTextView mTextHint;
    private ImageView mActionButton;
    private LottieAnimationView mLoadingView;
    private String mMessage;

    public CreateAlbumBottomToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public CreateAlbumBottomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CreateAlbumBottomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CreateAlbumBottomToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.create_album_bottom_toolbar, this, true);

        mTextHint = (JoyTextView)findViewById(R.id.text_hint);
        mActionButton = (ImageView) findViewById(R.id.icon_arrow);
        mLoadingView = (LottieAnimationView) findViewById(R.id.loading_animation_view);

        setClickable(true);
    }

    public void setMessage (String message)
    {
        // Kept so reset can restore this text; displayErrorMessage shows its text without
        // overwriting it.
        mMessage = message;
        mTextHint.setText(message);
    }

    public void displayErrorMessage (String errorMessage)
    {
        mTextHint.setText(errorMessage);
        mActionButton.setVisibility(View.GONE);
        // Only text, arrow and background change here; reset turns the background back to yellow
        // and the arrow visible.
        setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.joyRed)));
    }

    public void showLoading () {
        mTextHint.setVisibility(View.GONE);
        mActionButton.setVisibility(View.GONE);
        // Hint and arrow stay gone until hideLoading or reset shows them again.
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading () {
        reset();
    }

    public void reset () {
        mTextHint.setText(mMessage);
        mTextHint.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mActionButton.setVisibility(View.VISIBLE);
        setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.joyYellow)));
    }

    public View getActionButton ()
    {
        return mActionButton;
    }
}
