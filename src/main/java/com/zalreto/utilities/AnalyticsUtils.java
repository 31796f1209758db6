package com.zalreto.utilities;

/**
 * Another name of CollectionUtils, kept for its callers.
 */
public class AnalyticsUtils extends CollectionUtils {

    protected AnalyticsUtils() {
    }
}
