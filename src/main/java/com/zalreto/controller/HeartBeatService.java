/*
 * Scheduled job that only logs a heartbeat and ends itself at once.
 */
package com.zalreto.controller;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.zalreto.utilities.Logger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HeartBeatService extends JobService {
    private static final String TAG = HeartBeatService.class.getName();

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.d(TAG, "==== Heart Beat ====");
        // Passing false asks the system not to reschedule this run. The job is finished here, even
        // though onStartJob then returns true.
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not retried.
        return false;
    }

}
