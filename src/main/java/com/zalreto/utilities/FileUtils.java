package com.zalreto.utilities;

/**
 * Another name of AppUtils, kept for its callers.
 */
public class FileUtils extends AppUtils {

    protected FileUtils() {
    }
}
