package com.zalreto.utilities;

/**
 * Another name of CollectionUtils, kept for its callers.
 */
public class ValidationUtils extends CollectionUtils {

    protected ValidationUtils() {
    }
}
