package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class TintUtils extends AppUtils {

    protected TintUtils() {
    }
}
