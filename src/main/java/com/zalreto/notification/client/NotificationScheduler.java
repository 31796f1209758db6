package com.zalreto.notification.client;

import com.zalreto.notification.ScheduledTask;

/**
 * Base for schedulers that plan the next run of a notification service and may persist its data.
 */
public abstract class NotificationScheduler {

    /**
     * Scheduling a next run of the corresponding service.
     */
    public abstract void scheduleNext();

    public abstract <T extends ScheduledTask> void saveSchedule(T[] scheduledTasks);
}
