/*
 * Answers analytics setting lookups from a static map that is filled once when the class loads; a
 * key that is not in the map returns null.
 */
package co.ixletro.joyapp.analytics;

import co.ixletro.analytics.IAnalyticsSettings;

import java.util.HashMap;

public class AnalyticsSettings implements IAnalyticsSettings {

    static HashMap<String, String> mSettingsMap = new HashMap<>();
    static {
        mSettingsMap.put("MIXPANEL_PROJECT_TOKEN", "YOUR_MIXPANEL_PROJECT_TOKEN");
    }

    @Override
    public String getValue(String key) {
        return mSettingsMap.get(key);
    }
}
