package com.zalreto.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.PeriodicAlarmTaskSchedulerService;

/**
 * Sets the alarm that runs the app's periodic tasks (PeriodicAlarmTaskSchedulerService).
 */
public final class TaskScheduler
{
    static final long ONE_OFF_DELAY_MS = 60 * 1000L;

    private TaskScheduler()
    {
    }

    /**
     * Runs the periodic tasks once, a minute from now; a later call replaces a pending run.
     */
    public static void scheduleOneOff()
    {
        Context context = ZalretoApplication.getInstanceContext();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null)
        {
            return;
        }
        Intent intent = new Intent(context, PeriodicAlarmTaskSchedulerService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + ONE_OFF_DELAY_MS, pendingIntent);
    }
}
