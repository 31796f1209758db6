/*
 * Each of the seven methods declared in Logger maps one-to-one to the same-named static method of
 * com.zalreto.utilities.Logger, with the same arguments in the same order. The interface's default
 * logError is inherited here, so it reaches the static logErrorWithTag through this class. The
 * default log calls the static log directly.
 */
package com.zalreto.utilities.log;

/**
 * Stateless adapter so callers can take a Logger instance while output still goes through the
 * static com.zalreto.utilities.Logger.
 */
public class DefaultLogger implements Logger
{
    @Override
    public void logObject(Object object)
    {
        com.zalreto.utilities.Logger.logObject(object);
    }

    @Override
    public void logFormat(String format, Object arg)
    {
        com.zalreto.utilities.Logger.logFormat(format, arg);
    }

    @Override
    public void logErrorWithTag(String tag, String template, Throwable t)
    {
        com.zalreto.utilities.Logger.logErrorWithTag(tag, template, t);
    }

    @Override
    public void logWarningWithTag(String tag, String message, Throwable e)
    {
        com.zalreto.utilities.Logger.logWarningWithTag(tag, message, e);
    }

    @Override
    public void logException(Throwable t)
    {
        com.zalreto.utilities.Logger.logException(t);
    }

    @Override
    public void logThrowableWithMessage(String message, Throwable t)
    {
        com.zalreto.utilities.Logger.logThrowableWithMessage(message, t);
    }

    @Override
    public void logMessage(String msg) {

        com.zalreto.utilities.Logger.logMessage(msg);
    }
}
