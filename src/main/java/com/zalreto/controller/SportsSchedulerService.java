/*
 * GCM Network Manager task service that fetches the cricket schedule whenever its one-off task
 * runs. scheduleSync queues that task for a window 30 to 60 seconds from now and persists it
 * across reboots. Because it uses a fixed tag with update-current, a new call replaces a pending
 * task instead of adding another.
 */
package com.zalreto.controller;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.CricketStickyManager;
import com.zalreto.utilities.Logger;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.TaskParams;

public class SportsSchedulerService extends GcmTaskService  {

    private static final String TAG = SportsSchedulerService.class.getSimpleName();

    @Override
    public int onRunTask(TaskParams taskParams) {
        Logger.d(TAG, "==== SportsScheduler Task Service =====");
        CricketStickyManager.fetchCricketSchedule();
        // The returned value is the same whatever the fetch does.
        return 0;
    }

    public static void scheduleSync(){


        OneoffTask task = new OneoffTask.Builder()
                .setService(SportsSchedulerService.class)
                .setTag(SportsSchedulerService.class.getSimpleName())
                .setRequiredNetwork(0)
                .setPersisted(true)
                .setUpdateCurrent(true)
                .setExecutionWindow(30,60)

                .build();

        // The manager is obtained from the application context, so scheduleSync can be called from
        // anywhere without a Context argument.
        GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());
        gcmNetworkManager.schedule(task);
    }
}
