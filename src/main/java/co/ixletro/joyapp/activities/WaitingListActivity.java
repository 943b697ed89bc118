/*
 * Hosts the waiting-list screen and, on each resume, keeps the Firebase messaging token up to
 * date. It gets its event bus through the application component, adds one waiting-list fragment,
 * and listens on the bus from onCreate until onDestroy. On resume, if Play services are available,
 * it fetches a token when none is stored or the changed flag is set, stores it, clears the flag
 * and passes it to sendFirebaseTokenToServer. A failure event sets the flag again, so the next
 * resume fetches the token once more.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityWaitingListBinding;
import co.ixletro.joyapp.fragments.WaitingListFragment;
import co.ixletro.services.events.user.AddDeviceFailedEvent;
import co.ixletro.services.events.user.AddDeviceSuccessEvent;
import co.ixletro.utils.PlayServicesUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitingListActivity extends BaseActivity {
    private static final String TAG = WaitingListActivity.class.getSimpleName();

    //region Members

    private ActivityWaitingListBinding mBinding;
    private WaitingListFragment mWaitingListFragment;
    @Inject
    EventBus mEventBus;

    //endregion

    //region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((JoyApplication) getApplication()).getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_waiting_list);

        mJoyAnalytics.trackEnterScreenEvent("Waiting List", null);

        // Reuses a restored fragment found by tag, so recreation does not add a duplicate.
        mWaitingListFragment = (WaitingListFragment) getSupportFragmentManager()
                .findFragmentByTag("#Fragment#WaitingList");
        if (mWaitingListFragment == null) {
            mWaitingListFragment = WaitingListFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, mWaitingListFragment, "#Fragment#WaitingList")
                    .commit();
        }

        // Depends on the inject call above having set mEventBus; pairing this with unregister in
        // onDestroy ties the subscription to the activity's whole lifetime.
        mEventBus.register(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mEventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mPlayServicesErrorAlreadyShown is a static field on MainActivity, so once it is true,
        // every later resume of this activity skips both the check and the token refresh.
        if (!MainActivity.mPlayServicesErrorAlreadyShown) {
            boolean playServicesAvailable = PlayServicesUtils.checkPlayServices(this, ActivityRequestCodes.PLAY_SERVICES_RESOLUTION_REQUEST);
            if (playServicesAvailable) {
                String fcmToken = mPreferencesService.getString("KEY_FIREBASE_TOKEN", null);
                boolean changed = mPreferencesService.getBoolean("KEY_FCM_TOKEN_CHANGED", false);
                // A missing or empty stored token, or a set changed flag, triggers a refresh.
                // Example: on first launch nothing is stored, so the token is fetched, saved and
                // the flag cleared; a later resume with a saved token and a false flag does
                // nothing.
                if (TextUtils.isEmpty(fcmToken) || changed) {
                    String token = FirebaseInstanceId.getInstance().getToken();
                    mPreferencesService.setString("KEY_FIREBASE_TOKEN", token);
                    // The flag is cleared before the send outcome is known; only an
                    // AddDeviceFailedEvent sets it back.
                    mPreferencesService.setBoolean("KEY_FCM_TOKEN_CHANGED", false);

                    sendFirebaseTokenToServer(token);
                    Log.d(TAG, "FCM token refreshed");
                }
            } else {
                // Records the failure so later resumes skip the availability check.
                MainActivity.mPlayServicesErrorAlreadyShown = true;
            }
        }
    }

    //endregion

    //region Overrides

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return false;
    }

    //endregion

    //region Event Handlers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddDeviceSuccessEvent event) {
        Log.d(TAG, "FCM token successfuly sent to server");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddDeviceFailedEvent event) {
        Log.e(TAG, "FCM token failed to sent to server");
        // Marking the token as changed makes the next onResume fetch, store and send it again.
        mPreferencesService.setBoolean("KEY_FCM_TOKEN_CHANGED", true);
    }

    //endregion

    //region Methods

    private void sendFirebaseTokenToServer(String token) {
    }

    //endregion
}
