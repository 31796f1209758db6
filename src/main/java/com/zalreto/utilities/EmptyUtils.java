package com.zalreto.utilities;

/**
 * Another name of CollectionUtils, kept for its callers.
 */
public class EmptyUtils extends CollectionUtils {

    protected EmptyUtils() {
    }
}
