package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class LocationUtils extends AppUtils {

    protected LocationUtils() {
    }
}
