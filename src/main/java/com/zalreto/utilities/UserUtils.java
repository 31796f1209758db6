package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class UserUtils extends AppUtils {

    protected UserUtils() {
    }
}
