/*
 * Short-lived service that makes one pass over the application's periodic tasks on each start, on
 * the main thread, and then stops itself.
 */
package com.zalreto.controller;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalreto.ZalretoApplication;
import com.zalreto.task.ScheduledTask;
import com.zalreto.utilities.Logger;

public class PeriodicAlarmTaskSchedulerService extends Service {
    private final String TAG = PeriodicAlarmTaskSchedulerService.class.getName();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "PeriodicAlarmTaskSchedulerService started");

        for (ScheduledTask task : ZalretoApplication.getInstance().getPeriodicTask()) {
            // A due task that is finished gets onComplete, a due task that is unfinished gets
            // onError, and a task not yet due gets onSkip; the tasks decide what follows.
            if (task.isDue()) {
                if (task.isFinished()) {
                    task.onComplete();
                } else {
                    task.onError();
                }
            } else {
                task.onSkip();
            }
        }

        // Stops once the pass ends.
        stopSelf();

        // START_NOT_STICKY keeps the system from restarting the service without a new start
        // request.
        return START_NOT_STICKY;
    }
}
