/*
 * Contract each analytics backend implements to receive screen entries and categorized events.
 */
package co.ixletro.analytics;

import android.os.Bundle;

public interface JoyAnalyticsProvider {
     void trackEnterScreenEvent(String screenName, Bundle extras);
     void trackEvent(String category, String action, Bundle extras);
}
