package com.zalreto.utilities;

/**
 * Another name of Logger, kept for its callers.
 */
public class LogUtils extends Logger {

    protected LogUtils() {
    }
}
