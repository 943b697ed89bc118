/*
 * Album action bar inflated through data binding, exposing the binding so callers reach its back,
 * options and add buttons directly. Outside layout preview each constructor inflates the bound
 * layout into this frame; in preview the binding stays null, and the setters that use it need it
 * set. The add button's visibility mirrors a flag, and all three buttons can be tinted with one
 * color.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.AlbumViewActionBarBinding;

public class JoyAlbumActionBar extends FrameLayout {
    AlbumViewActionBarBinding mBinding;
    boolean mShowAddButton;
    private static final String TAG = "JoyAlbumActionBar";

    public JoyAlbumActionBar(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public JoyAlbumActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public JoyAlbumActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void init (Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.album_view_action_bar, this, true);
        // The flag still holds its default false here, so the add button starts hidden until
        // setShowAddButton(true) is called.
        mBinding.buttonAdd.setVisibility(mShowAddButton ? VISIBLE : GONE);
    }

    public boolean isShowAddButton() {
        return mShowAddButton;
    }

    public void setSubscribersCount (int count)
    {

    }

    public void setShowAddButton(boolean mShowAddButton) {
        this.mShowAddButton = mShowAddButton;
        // Visibility is applied at once, so the flag and the button never disagree after this
        // call.
        mBinding.buttonAdd.setVisibility(mShowAddButton ? VISIBLE : GONE);
    }

    public AlbumViewActionBarBinding getBinding() {
        return mBinding;
    }


    public void setButtonsColor (int color) {
        // SRC_ATOP paints the color only over each icon's opaque pixels, recoloring the button
        // while keeping its shape.
        mBinding.buttonOptions.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mBinding.buttonAdd.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mBinding.buttonBack.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
