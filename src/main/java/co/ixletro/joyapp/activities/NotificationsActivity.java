/*
 * Shows the notifications screen. It sets the title, records a screen-enter analytics event, and
 * hosts one NotificationsFragment under a fixed tag, reusing a fragment the fragment manager has
 * restored. The up arrow is enabled, and its home item leads to onBackPressed.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityNotificationsBinding;
import co.ixletro.joyapp.fragments.NotificationsFragment;

public class NotificationsActivity extends BaseActivity {

    private ActivityNotificationsBinding mBinding;

    private NotificationsFragment mNotificationsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        mBinding.tabTitleTextview.setText(R.string.title_notifications);
        // Runs on every onCreate, so a re-created activity records the event again.
        mJoyAnalytics.trackEnterScreenEvent("Notification settings", null);

        // Looking up the tag first stops a second fragment from being added on top of one restored
        // after re-creation.
        mNotificationsFragment = (NotificationsFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Notifications");
        if (mNotificationsFragment == null) {
            mNotificationsFragment = NotificationsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content, mNotificationsFragment, "#Fragment#Notifications").commit();
        }
    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Only the home item is handled here; any other item goes to the base class.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
