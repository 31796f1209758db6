package com.zalreto.utilities.log;

/**
 * Logging contract; DefaultLogger forwards every call to the static com.zalreto.utilities.Logger.
 */
public interface Logger
{


    void logObject(Object object);

    void logMessage(String msg);

    void logFormat(String format, Object arg);


    void logErrorWithTag(String tag, String template, Throwable t);

    void logThrowableWithMessage(String message, Throwable t);

    void logException(Throwable t);

    void logWarningWithTag(String tag, String message, Throwable e);

    /** The static Logger.log(tag, message), for callers holding an instance. */
    default void log(String tag, Object message) {
        com.zalreto.utilities.Logger.log(tag, message);
    }

    /** logErrorWithTag, under the name some repositories call. */
    default void logError(String tag, String message, Throwable t) {
        logErrorWithTag(tag, message, t);
    }

}
