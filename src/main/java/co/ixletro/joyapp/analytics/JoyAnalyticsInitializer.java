package co.ixletro.joyapp.analytics;

import android.content.Context;

import androidx.startup.Initializer;

import co.ixletro.analytics.IAnalyticsSettings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/* initialize Firebase Analytics and Mixpanel Analytics */
public class JoyAnalyticsInitializer implements Initializer<MixpanelAPI> {

    @Inject
    IAnalyticsSettings mAnalyticsSettings;

    /**
     * Builds Mixpanel with the application context, so the cached instance does not keep the
     * caller's context alive.
     */
    @Override
    public MixpanelAPI create(Context context) {

        // initialize Firebase Analytics to start logging events
        FirebaseAnalytics.getInstance(context);

        // initialize Mixpanel and return instance that should be cached by startup manager
        MixpanelAPI api = MixpanelAPI.getInstance(context.getApplicationContext(), "YOUR_MIXPANEL_PROJECT_TOKEN");
        return api;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
