/*
 * Sends analytics events to Firebase Analytics and keeps its user ID in step with login and
 * registration events from the EventBus. Handlers run on the main thread and either update the
 * held user or log album creation through trackEvent. mCurrentUser records the last user seen, so
 * the ID is sent only on a change from no user.
 */
package co.ixletro.analytics;

import android.content.Context;
import android.os.Bundle;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.User;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationProgressEvent;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationSuccessEvent;
import co.ixletro.services.events.registration.CreateUserFailedEvent;
import co.ixletro.services.events.registration.CreateUserSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoyFirebaseAnalyticsProvider implements JoyAnalyticsProvider {
    private final CommonsComponent mApplicationComponent;
    @Inject Context mContext;
    @Inject EventBus mEventBus;
    private final FirebaseAnalytics mFirebaseAnalytics;
    private User mCurrentUser;

    public JoyFirebaseAnalyticsProvider(CommonsComponent component) {
        mApplicationComponent = component;
        // Injection must come first because the next line reads the injected mContext. Registering
        // for events last means a sticky LoggedInState delivered during register finds the
        // Firebase instance ready.
        component.inject(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        mEventBus.register(this);
    }

    @Override
    public void trackEnterScreenEvent(String screenName, Bundle extras) {
        // Screen events are logged under the screens category name. The screen name reaches
        // Firebase only as a Bundle entry, which JoyAnalytics adds under screen_name.
        mFirebaseAnalytics.logEvent(JoyAnalytics.CategoryNames.SCREENS, extras);
    }

    @Override
    public void trackEvent(String category, String action, Bundle extras) {
        mFirebaseAnalytics.logEvent(category, extras);
    }

    private void setCurrentUser(User user) {
        if (user != null) {
            // The ID is sent only when no user was held. Logging in as A after none calls
            // setUserId(A), but a later switch from A to B only replaces mCurrentUser.
            if (mCurrentUser == null) {
                mFirebaseAnalytics.setUserId(user.getId());
            }
        } else {
            mFirebaseAnalytics.setUserId(null);
        }
        mCurrentUser = user;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState loggedInState) {
        User user = loggedInState.isLoggedIn() ? loggedInState.getUser() : null;
        setCurrentUser(user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateUserSuccessEvent event) {
        setCurrentUser(event.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateUserFailedEvent event) {
        mFirebaseAnalytics.setUserId(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThirdPartyAlbumCreationSuccessEvent event) {
        Bundle extras = new Bundle();
        extras.putString(JoyAnalytics.KEY_OBJECT_ID, event.getAlbum().getServerId());
        extras.putString(JoyAnalytics.KEY_GROUP_ID, event.getAlbum().getGroupId());
        trackEvent(JoyAnalytics.CategoryNames.ALBUM, JoyAnalytics.EventNames.CREATE, extras);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThirdPartyAlbumCreationProgressEvent event) {
        // Progress events log an album creation only once the third-party album reaches the
        // CREATED state. Other states are ignored.
        if (event.getThirdPartyAlbum().getState() == ThirdPartyAlbum.State.CREATED) {
            Bundle extras = new Bundle();
            extras.putString(JoyAnalytics.KEY_OBJECT_ID, event.getThirdPartyAlbum().getServerId());
            extras.putString(JoyAnalytics.KEY_GROUP_ID, event.getThirdPartyAlbum().getGroupId());
            trackEvent(JoyAnalytics.CategoryNames.ALBUM, JoyAnalytics.EventNames.CREATE, extras);
        }
    }
}
