package com.zalreto.task;

/**
 * A periodic task that does its work in the background, without a screen.
 */
public abstract class BackgroundTask extends ScheduledTask
{
    protected BackgroundTask(String tag, boolean persisted)
    {
        super(tag, persisted);
    }
}
