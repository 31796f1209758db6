package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class DisplayUtils extends AppUtils {

    protected DisplayUtils() {
    }
}
