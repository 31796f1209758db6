/*
 * Background task that is always due and, when asked whether it is finished, calls
 * SportsSchedulerService.scheduleSync and reports that it is.
 */
package com.zalreto.notification.client;

import com.zalreto.controller.SportsSchedulerService;
import com.zalreto.task.BackgroundTask;

public class SportsSchedulerTask extends BackgroundTask {

    public SportsSchedulerTask() {
        super("SportsSchedulerTask", true);
    }

    @Override
    public boolean isDue() {
        return true;
    }

    @Override
    public boolean isFinished() {
        SportsSchedulerService.scheduleSync();
        return true;
    }
}
