package co.ixletro.analytics;

/**
 * Lookup of analytics configuration by key; MixpanelAnalyticsProvider reads its project token
 * here.
 */
public interface IAnalyticsSettings {
    /**
     * Returns the value of the property
     * @param property - property key
     * @return property value
     */
    String getValue(String property);
}
