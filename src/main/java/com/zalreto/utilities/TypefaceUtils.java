package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class TypefaceUtils extends AppUtils {

    protected TypefaceUtils() {
    }
}
