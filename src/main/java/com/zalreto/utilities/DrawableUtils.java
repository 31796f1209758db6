package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its drawable callers.
 */
public class DrawableUtils extends AppUtils {

    protected DrawableUtils() {
    }
}
