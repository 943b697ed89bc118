/*
 * Sends analytics events to Mixpanel as JSON properties and keeps Mixpanel's user identity in step
 * with registration, login and login-failure events from the EventBus. The device ID and SDK level
 * are cached once. They are added both as super properties and, through fillInCommonProperties, to
 * every event, which the two-argument trackEvent then sends under the category's name. Identity
 * handlers run on the main thread, and login identification is moved to a computation thread.
 */
package co.ixletro.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.User;
import co.ixletro.services.events.registration.CreateUserSuccessEvent;
import co.ixletro.services.events.registration.LoginUserFailedEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.system.IDeviceIdProvider;
import co.ixletro.utils.StringUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MixpanelAnalyticsProvider implements JoyAnalyticsProvider {
    private static final String TAG = MixpanelAnalyticsProvider.class.getSimpleName();
    public static final String KEY_DEVICE_ID = "deviceID";
    public static final String KEY_OS_VERSION = "osVersion";
    private static final String KEY_ENVIRONMENT = "environment";
    private static final String KEY_CLIENT = "Client";

    @Inject IDeviceIdProvider mDeviceIdProvider;
    @Inject IAnalyticsSettings mAnalyticsSettings;
    @Inject Context mContext;
    @Inject EventBus mEventBus;

    private MixpanelAPI mMixpanelAnalytics;
    private String mDeviceId;
    private Integer mOsVersion;
    private User mCurrentUser;


    public MixpanelAnalyticsProvider(CommonsComponent component) {
        // Injection must precede the Mixpanel lookup, which reads the injected Context and
        // settings. Registration stays last so sticky events delivered on register see the cached
        // device ID and Mixpanel instance.
        component.inject(this);
        mMixpanelAnalytics = MixpanelAPI.getInstance(mContext.getApplicationContext(), mAnalyticsSettings.getValue("MIXPANEL_PROJECT_TOKEN"));
        mOsVersion = Build.VERSION.SDK_INT;
        mDeviceId = mDeviceIdProvider.getDeviceId();

        try {
            mMixpanelAnalytics.getSuperProperties().put(KEY_DEVICE_ID, mDeviceId);
            // The OS level is stored as a string here, for example "30", while
            // fillInCommonProperties adds it to each event as a number.
            mMixpanelAnalytics.getSuperProperties().put(KEY_OS_VERSION, mOsVersion.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mEventBus.register(this);
    }

    @Override
    public void trackEnterScreenEvent(String screenName, Bundle extras) {
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(JoyAnalytics.KEY_SCREEN_NAME, screenName);
        extras.putString(JoyAnalytics.KEY_CATEGORY, JoyAnalytics.CategoryNames.SCREENS);

        JSONObject eventDetails = new JSONObject();
        try {
            eventDetails.put(JoyAnalytics.KEY_SCREEN_NAME, screenName);
            eventDetails.put(JoyAnalytics.KEY_CATEGORY, JoyAnalytics.CategoryNames.SCREENS);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        fillInCommonProperties(eventDetails);
        // The event is named after the screens category. Its JSON holds screen_name, category and
        // the common fields.
        trackEvent(JoyAnalytics.CategoryNames.SCREENS, eventDetails);
    }

    public void trackEvent(String eventName, JSONObject eventDetails) {
        mMixpanelAnalytics.track(eventName, eventDetails);
    }

    @Override
    public void trackEvent(String category, String action, Bundle extras) {
        if (extras == null) {
            extras = new Bundle();
        }

        JSONObject eventDetails = new JSONObject();
        try {
            // An empty action is left out. A Bundle filled by JoyAnalytics also carries action and
            // category keys, which the copy below adds anyway.
            if (!StringUtils.isEmpty(action)) {
                eventDetails.put(JoyAnalytics.KEY_ACTION, action);
            }
            // Bundle keys are copied after the action, so a Bundle entry named action overwrites
            // it. A JSONException partway through leaves the keys copied so far, and the event is
            // still sent.
            convertBundleToJson(extras, eventDetails);
        } catch (JSONException e) {
            Log.w(TAG, "Failed to convert Bundle to JSONObject", e);
        }

        // Common fields are written last and override same-named Bundle keys. For example,
        // category albums, action create and objectId give those three plus deviceID, osVersion,
        // environment production and Client ADR.
        fillInCommonProperties(eventDetails);
        trackEvent(category, eventDetails);
    }

    private void convertBundleToJson(Bundle extras, JSONObject eventDetails) throws JSONException {
        if (extras != null && !extras.keySet().isEmpty()) {
            for (String key : extras.keySet()) {
                if (!StringUtils.isEmpty(key)) {
                    eventDetails.put(key, extras.get(key));
                }
            }
        }
    }

    private void fillInCommonProperties(JSONObject eventDetails) {
        try {
            eventDetails.put(KEY_DEVICE_ID, mDeviceId);
            eventDetails.put(KEY_OS_VERSION, mOsVersion);
            eventDetails.put(KEY_ENVIRONMENT, "production");
            eventDetails.put(KEY_CLIENT, "ADR");
        } catch (JSONException e) {
            Log.w(TAG, "Exception: ", e);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateUserSuccessEvent event) {
        mCurrentUser = event.getUser();
        if (mCurrentUser != null) {
            // alias links the new user ID to the current distinct ID. People profile updates then
            // use that distinct ID, with the $joyid property set to the user ID.
            mMixpanelAnalytics.alias(mCurrentUser.getId(), null);
            mMixpanelAnalytics.getPeople().identify(mMixpanelAnalytics.getDistinctId());
            mMixpanelAnalytics.getPeople().set("$joyid", event.getUser().getId());

            try {
                mMixpanelAnalytics.getSuperProperties().put(KEY_OS_VERSION, mOsVersion.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginUserFailedEvent event) {
        mCurrentUser = null;
        // After clearing and resetting, the device ID and OS level are put back so events sent
        // while logged out still carry them.
        mMixpanelAnalytics.clearSuperProperties();
        mMixpanelAnalytics.reset();

        try {
            mMixpanelAnalytics.getSuperProperties().put(KEY_DEVICE_ID, mDeviceId);
            mMixpanelAnalytics.getSuperProperties().put(KEY_OS_VERSION, mOsVersion.toString());
        } catch (JSONException e) {
            Log.w(TAG, "Exception when handling login failed event: ", e);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState loggedInState) {
        // Unlike the Firebase provider, this handler does not check the logged-in flag. Any state
        // with a user identifies that user, and one without a user resets Mixpanel.
        mCurrentUser = loggedInState.getUser();

        if (mCurrentUser != null) {
            final String userId = mCurrentUser.getId();
            // The identify calls run on a computation thread with the user ID captured beforehand.
            // The Boolean result is delivered on the main thread and ignored, and the subscription
            // is not kept.
            Observable.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    mMixpanelAnalytics.identify(userId);
                    mMixpanelAnalytics.getPeople().identify(userId);
                    mMixpanelAnalytics.getPeople().set("$joyid", userId);

                    try {
                        mMixpanelAnalytics.getSuperProperties().put(KEY_DEVICE_ID, mDeviceId);
                        mMixpanelAnalytics.getSuperProperties().put(KEY_OS_VERSION, mOsVersion.toString());
                    } catch (JSONException e) {
                        Log.w(TAG, "Exception when handling login success event: ", e);
                    }
                    return true;
                }
            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean value) throws Exception {
                            // The result is not used
                        }
                    });
        } else {
            mMixpanelAnalytics.reset();
        }
    }
}
