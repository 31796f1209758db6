package com.zalreto.utilities;

/**
 * Another name of Logger, kept for its callers.
 */
public class ExceptionLogger extends Logger {

    protected ExceptionLogger() {
    }
}
