/*
 * Static helpers that write debug-level messages to the Android log under a default or a
 * caller-given tag. Each method checks the ENABLED constant first, and the exception variants all
 * end in Log.d with a throwable.
 */
package in.garmefen;

import android.util.Log;

/**
 * Logging related convenience methods.
 *
 */
@Deprecated
public class DebugLog {
    private static final boolean ENABLED = true;
    /**
     * The fully qualified class name is the tag for log and logException.
     */
    private static final String TAG = DebugLog.class.getName();

    /**
     * Log message
     */
    public static void log(Object msgObj) {
        logTagged(TAG, msgObj);
    }

    /**
     * Log message
     */
    public static void logTagged(String tag, Object msgObj) {
        if (ENABLED) {
            // Concatenating with an empty string turns a null msgObj into the text "null".
            Log.d(tag, "" + msgObj);
        }
    }

    /**
     * Log message and exception
     */
    public static void logThrowable(String tag, String msg, Throwable t) {
        if (ENABLED) {
            Log.d(tag, msg, t);
        }
    }

    /**
     * Log message and exception
     */
    public static void logTaggedThrowable(String tag, String msg, Throwable t) {
        if (ENABLED) {
            Log.d(tag, msg, t);
        }
    }


    /**
     * Log exception
     */
    public static void logException(Throwable t) {
        if (ENABLED) {
            logTaggedException(TAG, t);
        }
    }

    /**
     * Log exception
     */
    public static void logTaggedException(String tag, Throwable t) {
        if (ENABLED) {
            // The empty message leaves the throwable and its stack trace to carry the content.
            logTaggedThrowable(tag, "", t);
        }
    }
}
