/*
 * Schedules one-off runs of ClientNotificationService through GcmNetworkManager and stores the
 * schedule those runs read. saveSchedule replaces the internal schedule file with the JSON of the
 * given tasks. Once the write finishes, ScheduleSubscriber calls scheduleNext only if no run was
 * ever set up; later runs are scheduled from NotificationEventListener. Both entry points do
 * nothing while UserManager has no user info.
 */
package com.zalreto.notification.client;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.notification.ScheduledTask;
import com.zalreto.task.TaskLogger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class ClientNotificationScheduler extends NotificationScheduler {

    private static ClientNotificationScheduler instance = null;

    public static ClientNotificationScheduler getInstance() {
        if (instance == null) {
            instance = new ClientNotificationScheduler();
        }
        return instance;
    }

    @Override
    public <T extends ScheduledTask> void saveSchedule(T[] scheduledTasks) {
        if (!UserManager.getInstance().hasUserInfo()) return;
        // The old file is deleted before the async write. ClientNotificationService.loadSchedule
        // reads this same file name.
        AppUtils.deleteInternalFile("client_schedule_task_file");
        AppUtils.writeInternalFileAsync("client_schedule_task_file", GsonProvider.getInstance().getGson().toJson(scheduledTasks))
                .observeOn(Schedulers.io())
                .subscribe(ScheduleSubscriber.create(this));
    }


    @Override
    public void scheduleNext() {
        if (!UserManager.getInstance().hasUserInfo()) return;
        GcmNetworkManager networkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());
        long timeInSecondsToExecutionWindow = secondsUntilNextRun();
        TaskLogger.log("Client Notification task schedule on:" + timeInSecondsToExecutionWindow);
        // The window opens at the computed delay and stays open for 30 seconds. setUpdateCurrent
        // makes a new task replace a pending one with the same tag instead of adding a second one.
        networkManager.schedule(new OneoffTask.Builder()
                .setService(ClientNotificationService.class)
                .setTag(ClientNotificationService.TASK_TAG)
                .setPersisted(true)
                .setUpdateCurrent(true)
                .setExecutionWindow(timeInSecondsToExecutionWindow, 30 + timeInSecondsToExecutionWindow)
                .setRequiredNetwork(2)
                .build());
    }

    /**
     * Adds the configured time range to now and moves a night time result (after 22:00 or
     * before 8:00) forward into the day.
     *
     * @return seconds to next execution.
     */
    public long secondsUntilNextRun() {
        long now = System.currentTimeMillis();
        Calendar nextExecutionTime = Calendar.getInstance();
        int showTimeRange = ClientNotificationPrefs.getShownTimeRange();
        nextExecutionTime.add(Calendar.HOUR_OF_DAY, showTimeRange);

        int currentHour = nextExecutionTime.get(Calendar.HOUR_OF_DAY);
        // Only hours 23 and 0 to 7 count as night, so 22:xx is kept. Hour 23 gives diff -15, so 10
        // hours are added and 23:40 becomes 09:40. Hours 0 to 7 add 8 minus the hour, so 03:15
        // becomes 08:15 with the minutes kept.
        if (currentHour > 22 || currentHour < 8) {
            int diff = 8 - currentHour;
            int addHours = (diff < 0) ? 10 : diff;
            nextExecutionTime.add(Calendar.HOUR_OF_DAY, addHours);
        }
        long nextExecutionInMillis = nextExecutionTime.getTimeInMillis();
        // With the default range of 36 at 20:00, the target is 08:00 two days on, giving 129600
        // seconds. At 12:00 with range 12, the target 00:00 moves to 08:00, giving 72000 seconds.
        return TimeUnit.MILLISECONDS.toSeconds(nextExecutionInMillis - now);
    }
}
