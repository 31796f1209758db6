/*
 * Scheduled task that is always due; each finish check schedules the one-off banner fetch of
 * DfpBannersPeriodicService again and then reports the task finished.
 */
package com.zalreto.landing.explore.services;

import com.zalreto.task.ScheduledTask;

public class DfpBannerSchedulerTask extends ScheduledTask {

    public DfpBannerSchedulerTask() {
        super("DfpBannerSchedulerTask", true);
    }

    @Override
    public boolean isDue() {
        return true;
    }

    @Override
    public boolean isFinished() {
        DfpBannersPeriodicService.scheduleTask();
        return true;
    }
}
