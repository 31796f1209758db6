package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class ErrorUtils extends AppUtils {

    protected ErrorUtils() {
    }
}
