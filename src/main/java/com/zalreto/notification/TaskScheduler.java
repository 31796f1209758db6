package com.zalreto.notification;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;

import java.util.Calendar;

/**
 * Scheduler for notifications subclasses
 * 1. Receives tasks which provide the scheduled hours.
 * 2. Selects the best fit hour.
 * 3. Schedules that task for later execution.
 */
public abstract class TaskScheduler {

    /**
     * TAG is used for the Logger output in logMessage.
     */
    private static final String TAG = TaskScheduler.class.getName();

    private static final int MINUTES_PER_HOUR = 60;


    public abstract <T extends ScheduledTask> void saveSchedule(final T[] scheduledTasks);

    public abstract void reset();

    /**
     * @param scheduledTasks array of subclasses of {@link com.zalreto.notification.ScheduledTask}
     * @return the scheduled task
     */
    public ScheduledTask selectAndSchedule(final ScheduledTask[] scheduledTasks) {
        // Arrays do not override toString, so this logs the array identity, not its contents.
        logMessage("1. Will schedule for " + scheduledTasks);
        ScheduledTask selected = findBestFit(scheduledTasks);
        logMessage("2. Best fit found : " + selected);
        logMessage("3. Scheduling done : " + scheduleTaskWithDelay(selected) + " : " + selected);
        return selected;
    }

    /**
     * @param scheduledTasks array of subclasses of {@link com.zalreto.notification.ScheduledTask}
     * @return the best fit among all
     */
    private <T extends ScheduledTask> T findBestFit(final T[] scheduledTasks) {
        // A null or empty list selects nothing, and nothing is scheduled.
        if (scheduledTasks == null || scheduledTasks.length == 0) {
            return null;
        }
        // Picks the first task whose hour is still ahead today. If none is ahead, it wraps to the
        // first task, which assumes tasks are sorted by hour.
        int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        T bestFit = scheduledTasks[0];
        for (T t :
                scheduledTasks) {
            if (nowHour < t.hourOfDay) {
                bestFit = t;
                break;
            }
        }
        return bestFit;
    }

    /**
     * @param scheduledTask Schedules a execution task for given task after delay
     * @return seconds after which the task is scheduled to be executed
     */
    private <T extends ScheduledTask> long scheduleTaskWithDelay(T scheduledTask) {
        // -1 marks that no task was scheduled.
        if (scheduledTask == null) return -1;
        long delay = computeDelay(scheduledTask);
        GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());

        gcmNetworkManager.schedule(new OneoffTask
                .Builder()
                .setService(scheduledTask.getServiceName())
                .setTag(scheduledTask.getTag())
                .setRequiredNetwork(scheduledTask.getNetworkType())
                .setPersisted(scheduledTask.isPersisted())
                .setUpdateCurrent(scheduledTask.canUpdateCurrent())
                .setExtras(scheduledTask.getExtra())
                .setExecutionWindow(delay, 3600L + delay)
                .build());

        return delay;
    }

    /**
     * @param scheduledTask the task for which we will find the schedule.
     * @return seconds after which the task has to be executed.
     */
    private long computeDelay(ScheduledTask scheduledTask) {
        if (scheduledTask == null) return 0;
        Calendar nextExecutionTime = Calendar.getInstance();
        long now = nextExecutionTime.getTimeInMillis();
        int currentHour = nextExecutionTime.get(Calendar.HOUR_OF_DAY);
        if (currentHour >= scheduledTask.hourOfDay) {
            nextExecutionTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        nextExecutionTime.set(Calendar.HOUR_OF_DAY, scheduledTask.hourOfDay);
        nextExecutionTime.set(Calendar.MINUTE, AppUtils.randomInRange(1, MINUTES_PER_HOUR - 1));
        nextExecutionTime.set(Calendar.SECOND, 0);
        long nextExecutionInMillis = nextExecutionTime.getTimeInMillis();
        return (nextExecutionInMillis - now) / 1000;
    }


    private static void logMessage(Object message) {
        com.zalreto.task.TaskLogger.log(String.valueOf(message));
        Logger.logWithTag(TAG, message);
    }
}
