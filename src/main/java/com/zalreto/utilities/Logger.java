package com.zalreto.utilities;

import android.util.Log;

/**
 * Static logging facade used across the app; com.zalreto.utilities.log.DefaultLogger forwards the
 * injectable com.zalreto.utilities.log.Logger to it. Every call goes to android.util.Log: plain
 * messages at debug level, throwables at error level with their stack trace.
 */
public class Logger {

    private static final String DEFAULT_TAG = "Zalreto";

    protected Logger() {
    }

    private static void debugOut(String tag, Object message) {
        if (message instanceof Throwable) {
            errorOut(tag, null, (Throwable) message);
        } else {
            Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
        }
    }

    private static void infoOut(String tag, Object message) {
        if (message instanceof Throwable) {
            errorOut(tag, null, (Throwable) message);
        } else {
            Log.i(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
        }
    }

    private static void errorOut(String tag, String message, Throwable t) {
        String text = message != null ? message : (t != null ? String.valueOf(t.getMessage()) : "null");
        Log.e(tag == null ? DEFAULT_TAG : tag, text, t);
    }

    private static void errorOut(String tag, Object message) {
        if (message instanceof Throwable) {
            errorOut(tag, null, (Throwable) message);
        } else {
            Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
        }
    }

    // log

    public static void log(Object message) {
        debugOut(DEFAULT_TAG, message);
    }

    public static void log(String tag, Object message) {
        debugOut(tag, message);
    }

    public static void log(String tag, String message, Throwable t) {
        errorOut(tag, message, t);
    }

    public static void print(Object message) {
        debugOut(DEFAULT_TAG, message);
    }

    // debug

    public static void debug(Object message) {
        debugOut(DEFAULT_TAG, message);
    }

    public static void debug(String tag, Object message) {
        debugOut(tag, message);
    }

    public static void d(Object message) {
        debugOut(DEFAULT_TAG, message);
    }

    public static void d(String tag, Object message) {
        debugOut(tag, message);
    }

    public static void d(String tag, String message, Throwable t) {
        errorOut(tag, message, t);
    }

    public static void logDebug(String tag, Object message) {
        debugOut(tag, message);
    }

    public static void debugObject(String tag, Object object) {
        debugOut(tag, object);
    }

    public static void logObject(Object object) {
        debugOut(DEFAULT_TAG, object);
    }

    public static void logObject(String tag, Object object) {
        debugOut(tag, object);
    }

    public static void logValue(String tag, Object value) {
        debugOut(tag, value);
    }

    public static void logMessage(Object message) {
        debugOut(DEFAULT_TAG, message);
    }

    public static void logMessage(String tag, Object message) {
        debugOut(tag, message);
    }

    public static void logTagged(String tag, Object message) {
        debugOut(tag, message);
    }

    public static void logWithTag(String tag, Object message) {
        debugOut(tag, message);
    }

    public static void logFormat(String tag, Object message) {
        debugOut(tag, message);
    }

    // info

    public static void info(String tag, Object message) {
        infoOut(tag, message);
    }

    // errors

    public static void error(Object message) {
        errorOut(DEFAULT_TAG, message);
    }

    public static void error(String tag, Object message) {
        errorOut(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        errorOut(tag, message, t);
    }

    public static void e(String tag, Object message) {
        errorOut(tag, message);
    }

    public static void e(String tag, String message, Throwable t) {
        errorOut(tag, message, t);
    }

    public static void logError(Throwable t) {
        errorOut(DEFAULT_TAG, null, t);
    }

    public static void logError(String tag, Object message) {
        errorOut(tag, message);
    }

    public static void logError(String tag, String message, Throwable t) {
        errorOut(tag, message, t);
    }

    public static void logErrorMessage(String tag, String message, Throwable t) {
        errorOut(tag, message, t);
    }

    public static void logErrorWithTag(String tag, String message, Throwable t) {
        errorOut(tag, message, t);
    }

    public static void logWarningWithTag(String tag, String message, Throwable t) {
        Log.w(tag == null ? DEFAULT_TAG : tag, message, t);
    }

    public static void logException(Throwable t) {
        errorOut(DEFAULT_TAG, null, t);
    }

    public static void logException(String tag, Object message) {
        errorOut(tag, message);
    }

    public static void logException(String tag, String message, Throwable t) {
        errorOut(tag, message, t);
    }

    public static void logTaggedException(String tag, Throwable t) {
        errorOut(tag, null, t);
    }

    public static void logThrowable(Throwable t) {
        errorOut(DEFAULT_TAG, null, t);
    }

    public static void logThrowable(String tag, Throwable t) {
        errorOut(tag, null, t);
    }

    public static void logThrowableWithMessage(String message, Throwable t) {
        errorOut(DEFAULT_TAG, message, t);
    }

    public static void reportException(Throwable t) {
        errorOut(DEFAULT_TAG, null, t);
    }
}
