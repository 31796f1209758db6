package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class DateTimeUtils extends AppUtils {

    protected DateTimeUtils() {
    }
}
