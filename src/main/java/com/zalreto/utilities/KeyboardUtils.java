package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class KeyboardUtils extends AppUtils {

    protected KeyboardUtils() {
    }
}
