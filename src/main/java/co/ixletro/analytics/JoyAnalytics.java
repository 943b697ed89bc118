/*
 * Fans analytics calls out to every registered backend. Callers pass a screen name, or a category
 * and action, plus an optional Bundle. The dispatcher writes those values into the Bundle and
 * hands the same Bundle instance to each provider in registration order. The provider list is the
 * only shared state and is guarded by its own monitor, so registration and dispatch can come from
 * different threads. The nested constant classes supply the category and event names that callers
 * pass in.
 */
package co.ixletro.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class JoyAnalytics {
    public static final String KEY_SCREEN_NAME = "screen_name";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_ACTION = "action";
    public static final String KEY_PROVIDER = "auth_provider";
    public static final String KEY_COUNT = "count";
    public static final String KEY_USER = "user";
    public static final String KEY_INVITED = "invited";
    public static final String KEY_PERMISSION_TYPE = "permission_type";
    public static final String KEY_ERROR_MESSAGE = "error_message";
    public static final String KEY_OBJECT_ID = "objectId";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_VALUE = "value";

    /**
     * Guarded by synchronizing on the list itself. Every read and write below takes that lock, and
     * providers run while it is held.
     */
    final List<JoyAnalyticsProvider> mAnalyticsProviders = new ArrayList<>();

    public void trackEnterScreenEvent(String screenName, Bundle extras) {
        // A null Bundle is replaced so the screen name can always be stored. A non-null one is
        // changed in place, so the caller sees the added key afterwards.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(KEY_SCREEN_NAME, screenName);

        synchronized (mAnalyticsProviders) {
            for (JoyAnalyticsProvider provider : mAnalyticsProviders) {
                // All providers share one Bundle, so a key added by one provider is visible to the
                // providers after it.
                provider.trackEnterScreenEvent(screenName, extras);
            }
        }
    }

    public void trackEvent(String category, String action, Bundle extras) {
        if (extras == null) {
            extras = new Bundle();
        }
        // Category and action also go into the Bundle, so a provider that only forwards the Bundle
        // still carries both.
        extras.putString(KEY_CATEGORY, category);
        extras.putString(KEY_ACTION, action);

        synchronized (mAnalyticsProviders) {
            for (JoyAnalyticsProvider provider : mAnalyticsProviders) {
                provider.trackEvent(category, action, extras);
            }
        }
    }

    public void registerProvider(JoyAnalyticsProvider provider) {
        if (provider == null) {
            return;
        }

        synchronized (mAnalyticsProviders) {
            // Duplicates are detected with equals. Registering the same provider twice keeps one
            // entry, so it receives each event once.
            if (!mAnalyticsProviders.contains(provider)) {
                mAnalyticsProviders.add(provider);
            }
        }
    }

    public static class CategoryNames {
        public static final String SCREENS = "screens";
        public static final String AUTH = "auth";
        public static final String GROUPS = "groups";
        public static final String GROUP_MEMBERS = "group_members";
        public static final String USERS = "users";
        public static final String MEDIA = "media";
        public static final String MEDIA_SOURCE = "media_source";
        public static final String SLIDESHOW = "slideshow";
        public static final String COMMENTS = "comments";
        public static final String ALBUM = "albums";
        public static final String UPDATE = "update";
        public static final String SELECTION = "selection";
    }


    public static class EventNames {
        public static final String LOGIN = "login";
        public static final String ADD = "add";
        public static final String CONNECT = "connect";
        public static final String DISCONNECT = "disconnect";
        public static final String SELECT = "select";
        public static final String DESELECT = "deselect";
        public static final String SELECTION = "selection";
        public static final String SHARE = "share";
        public static final String LIKE = "like";
        public static final String OPEN = "open";
        public static final String CREATE = "create";
        public static final String PLAY = "play";
        public static final String DELETE = "delete";
        public static final String EDIT = "edit";
        public static final String LOGOUT = "logout";
        public static final String CANCEL = "cancel";
        public static final String REMOVE = "remove";
        public static final String START = "start";
        public static final String STOP = "stop";
        public static final String DOWNLOAD = "download";
    }
}
