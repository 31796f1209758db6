package com.zalreto.utilities;

/**
 * Feature switches; event logging is on for the users that send analytics.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isBackgroundEventLoggingEnabled() {
        return AppUtils.isAnalyticsEnabled();
    }

    public static boolean isDealEventLoggingEnabled() {
        return AppUtils.isAnalyticsEnabled();
    }
}
