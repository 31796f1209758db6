package com.zalreto.notification.pubnub;

import com.zalreto.task.BackgroundTask;

/**
 * Periodic task that keeps the next PubNub notification window scheduled.
 */
public class PubnubNotificationTask extends BackgroundTask {

    public PubnubNotificationTask() {
        super("PubnubNotificationTask", true);
    }

    @Override
    public boolean isDue() {
        return true;
    }

    @Override
    public boolean isFinished() {
        PubnubScheduleManager.getInstance().reset();
        return true;
    }
}
