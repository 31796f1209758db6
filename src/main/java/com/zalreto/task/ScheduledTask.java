package com.zalreto.task;

/**
 * A periodic job of the app, run on each alarm of PeriodicAlarmTaskSchedulerService: when it is
 * due, isFinished does its work and tells whether it succeeded.
 */
public abstract class ScheduledTask
{
    private final String tag;
    private final boolean persisted;

    protected ScheduledTask(String tag, boolean persisted)
    {
        this.tag = tag;
        this.persisted = persisted;
    }

    public String getTag()
    {
        return tag;
    }

    /**
     * Whether the task stays scheduled across restarts of the device.
     */
    public boolean isPersisted()
    {
        return persisted;
    }

    public abstract boolean isDue();

    public abstract boolean isFinished();

    public void onComplete()
    {
        TaskLogger.log(tag + ": completed");
    }

    public void onError()
    {
        TaskLogger.log(tag + ": failed");
    }

    public void onSkip()
    {
        TaskLogger.log(tag + ": not due");
    }
}
