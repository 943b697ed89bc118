/*
 * Shows the connection screen for one linked media service, chosen by an enum ordinal in the
 * intent, together with an optional folder to redirect to. onCreate injects the
 * MediaProvidersController, titles the screen with that service's display name, and hosts a
 * LinkedServiceConnectionFragment built from the same two extras. Activity results go to the
 * controller, and a close button is used in place of the up arrow.
 */
package co.ixletro.joyapp.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityLinkedServiceConnectionBinding;
import co.ixletro.joyapp.fragments.LinkedServiceConnectionFragment;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LinkedServiceConnectionActivity extends BaseActivity {

    /**
     * Holds an int ordinal of PhotoSource.SourceType, not a name.
     */
    public static final String EXTRA_SERVICE_TYPE = "EXTRA_SERVICE_TYPE";
    /**
     * Holds a SourceFolder wrapped with Parceler and read back with Parcels.unwrap.
     */
    public static final String EXTRA_REDIRECT_FOLDER = "EXTRA_REDIRECT_FOLDER";

    private ActivityLinkedServiceConnectionBinding mBinding;

    private LinkedServiceConnectionFragment mLinkedServiceConnectionFragment;

    @Inject
    MediaProvidersController mMediaProvidersController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JoyApplication) getApplication()).getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_linked_service_connection);
        mJoyAnalytics.trackEnterScreenEvent("Linked Services", null);

        // A missing extra gives 0, which selects the first SourceType constant. The value indexes
        // values(), so 2 selects the third constant, and any number outside the enum's range
        // throws.
        int serviceType = getIntent().getIntExtra(EXTRA_SERVICE_TYPE, 0);
        SourceFolder folder = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_REDIRECT_FOLDER));

        mBinding.tabTitleTextview.setText(mMediaProvidersController.getDisplayName(PhotoSource.SourceType.values()[serviceType]));

        mLinkedServiceConnectionFragment = (LinkedServiceConnectionFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#LinkedServiceConnection");
        if (mLinkedServiceConnectionFragment == null) {
            mLinkedServiceConnectionFragment = LinkedServiceConnectionFragment.newInstance(serviceType, folder);
            getSupportFragmentManager().beginTransaction().add(R.id.content, mLinkedServiceConnectionFragment, "#Fragment#LinkedServiceConnection").commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the controller only after the base class has handled them.
        mMediaProvidersController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listener exists only while the activity is resumed and is removed in onPause. Taps
        // while paused do nothing, and the button stops holding the lambda that captures this
        // activity.
        mBinding.close.setOnClickListener((v) -> onBackPressed());
    }

    @Override
    protected void onPause() {
        super.onPause();

        mBinding.close.setOnClickListener(null);
    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return false;
    }
}
