/*
 * Answers whether a feature is on from a map that starts as a copy of the built-in defaults. The
 * map is reset to those defaults whenever a LoggedInState arrives on the main thread.
 */
package co.ixletro.joyapp.services.system;

import co.ixletro.services.events.sessionstate.LoggedInState;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * On/off switches of optional features: the photo sources (google_photos_enabled,
 * facebook_enabled, instagram_enabled) and Google sign-in (google_login_enabled). Each session
 * (every LoggedInState) starts again from the defaults. An unknown flag is off.
 */
public class FeatureFlagsStore {

    private static final Map<String, Boolean> DEFAULT_FLAGS = new HashMap<>();

    static {
        DEFAULT_FLAGS.put("google_photos_enabled", true);
        DEFAULT_FLAGS.put("facebook_enabled", true);
        DEFAULT_FLAGS.put("instagram_enabled", true);
        DEFAULT_FLAGS.put("google_login_enabled", true);
    }

    private final Map<String, Boolean> mFlags = new HashMap<>(DEFAULT_FLAGS);

    public FeatureFlagsStore(EventBus eventBus) {
        // The subscription is sticky, so registering here also delivers the last posted
        // LoggedInState at once.
        eventBus.register(this);
    }

    public boolean getFeatureFlag(String flag) {
        // Locked on mFlags because reads may come from any thread while resets run on the main
        // thread.
        synchronized (mFlags) {
            Boolean value = mFlags.get(flag);
            // A flag missing from the map, or stored as null, reads as false.
            return value != null && value;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState state) {
        synchronized (mFlags) {
            mFlags.clear();
            mFlags.putAll(DEFAULT_FLAGS);
        }
    }
}
