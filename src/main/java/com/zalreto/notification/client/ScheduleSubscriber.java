/*
 * Runs after ClientNotificationScheduler.saveSchedule writes the schedule file, and schedules the
 * first client notification run when no view has ever been recorded.
 */
package com.zalreto.notification.client;

import com.zalreto.PreferenceStore;
import com.zalreto.task.TaskLogger;

import rx.functions.Action1;

final class ScheduleSubscriber implements Action1 {

    private final ClientNotificationScheduler scheduler;

    private ScheduleSubscriber(ClientNotificationScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static Action1 create(final ClientNotificationScheduler scheduler) {
        return new ScheduleSubscriber(scheduler);
    }

    @Override
    public void call(Object o) {
        // A stored 0 means NotificationEventListener has never recorded a view, so no run has been
        // scheduled from there yet. Any other value leaves scheduling to those views.
        long lastScheduled = PreferenceStore.getInstance().getLong("on_garmefen_notification_received", 0L);
        if (lastScheduled == 0) {
            TaskLogger.log("Client Notification scheduled for first time");
            scheduler.scheduleNext();
        }
    }
}
