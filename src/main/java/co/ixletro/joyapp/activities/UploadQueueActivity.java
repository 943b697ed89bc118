/*
 * Shows the upload queue screen: it sets the layout and title, records a screen-entry analytics
 * event, and places one upload-queue fragment into the content container, built from the album id
 * in the launching intent.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityUploadQueueBinding;
import co.ixletro.joyapp.fragments.UploadQueueFragment;

public class UploadQueueActivity extends BaseActivity {
    //region Constants

    //region Constants.Others

    public static final String EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID";

    //endregion

    //endregion

    //region Members

    private ActivityUploadQueueBinding mBinding;
    private UploadQueueFragment mUploadQueue;

    //endregion

    //region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_upload_queue);

        mBinding.tabTitleTextview.setText(R.string.title_upload_queue);

        mJoyAnalytics.trackEnterScreenEvent("Upload Queue", null);

        // Looks up the fragment by tag first because, after the activity is recreated, the
        // fragment manager restores the earlier fragment, and adding another would stack a
        // duplicate over it.
        mUploadQueue = (UploadQueueFragment) getSupportFragmentManager()
                .findFragmentByTag("#Fragment#UploadQueue");
        if (mUploadQueue == null) {
            // getStringExtra returns null when the launcher sent no EXTRA_ALBUM_ID, so in that
            // case a null album id is passed to the fragment.
            mUploadQueue = UploadQueueFragment.newInstance(
                    getIntent().getStringExtra(EXTRA_ALBUM_ID));

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, mUploadQueue, "#Fragment#UploadQueue")
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return true;
    }

    //endregion
}
