package com.zalreto.utilities;

/**
 * Tracking switches; listing views are tracked for the users that send analytics.
 */
public final class TrackingUtils {

    private TrackingUtils() {
    }

    public static boolean shouldTrackListingView() {
        return AppUtils.isTrackingEnabled();
    }
}
