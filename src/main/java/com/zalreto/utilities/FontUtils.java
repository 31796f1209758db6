package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class FontUtils extends AppUtils {

    protected FontUtils() {
    }
}
