/*
 * Displays a single photo described by a PhotoViewerViewModel, which the caller passes as a
 * Parcels-wrapped intent extra. The header either shows an avatar loaded with Glide, for the FACE
 * view type, or shows the model's title; the other view is hidden. The photo itself goes to a
 * PhotoViewerFragment built from the same model and kept across recreation by its tag. A missing
 * intent or model throws during creation, so the screen cannot open without one.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityPhotoViewerBinding;
import co.ixletro.joyapp.fragments.PhotoViewerFragment;
import co.ixletro.joyapp.fragments.viewmodels.PhotoViewerViewModel;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PhotoViewerActivity  extends BaseActivity {

    /**
     * The value under this key must be a Parcels-wrapped PhotoViewerViewModel, because onCreate
     * unwraps it with Parcels.
     */
    public static final String EXTRA_PHOTO_VIEWER_MODEL = "EXTRA_PHOTO_VIEWER_MODEL";

    private ActivityPhotoViewerBinding mBinding;
    private PhotoViewerViewModel mPhotoViewerViewModel;
    private PhotoViewerFragment mPhotoViewerFragment;

    @Inject Glide mGlide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_viewer);
        ((JoyApplication) getApplication()).getApplicationComponent().inject(this);
        mJoyAnalytics.trackEnterScreenEvent("Photo Viewer", null);

        if (getIntent() == null) {
            throw new RuntimeException("You must provide a valid PhotoViewerViewModel.");
        }

        // If unwrapping yields no model, the check below stops creation with an exception.
        mPhotoViewerViewModel = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PHOTO_VIEWER_MODEL));
        if (mPhotoViewerViewModel == null) {
            throw new RuntimeException("You must provide a valid PhotoViewerViewModel.");
        }

        // Only FACE shows the avatar and hides the title; every other view type hides the avatar
        // and shows the title instead, so exactly one header view stays visible.
        if (mPhotoViewerViewModel.getPhotoViewType() == PhotoViewerViewModel.PhotoViewType.FACE) {
            Glide.with(this).load(mPhotoViewerViewModel.getImageUrl()).into(mBinding.imageAvatar);
            mBinding.textTitle.setVisibility(View.GONE);
        } else {
            mBinding.imageAvatar.setVisibility(View.GONE);
            mBinding.textTitle.setText(mPhotoViewerViewModel.getTitle());
        }

        // Looked up by tag so that a fragment restored after recreation is reused rather than
        // added a second time.
        mPhotoViewerFragment = (PhotoViewerFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#PhotoViewer");
        if (mPhotoViewerFragment == null) {
            mPhotoViewerFragment = PhotoViewerFragment.newInstance(mPhotoViewerViewModel);
            getSupportFragmentManager().beginTransaction().add(R.id.content, mPhotoViewerFragment, "#Fragment#PhotoViewer").commit();
        }
    }

    /**
     * Listener hooks are paired with onPause, so whatever they attach is active only while the
     * screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterListeners();
    }

    private void registerListeners() {

    }

    private void unregisterListeners() {

    }
}
