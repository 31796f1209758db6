package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class LocationMapper extends AppUtils {

    protected LocationMapper() {
    }
}
