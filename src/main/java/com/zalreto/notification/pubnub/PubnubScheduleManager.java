package com.zalreto.notification.pubnub;

import android.text.TextUtils;

import com.zalreto.notification.ScheduledTask;
import com.zalreto.notification.TaskScheduler;
import com.zalreto.notification.client.ClientNotificationService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Keeps the PubNub notification windows from the validate response in an internal file and
 * schedules PubnubNotificationService for the next one.
 */
public class PubnubScheduleManager extends TaskScheduler {

    private static final String SCHEDULE_FILE = "pubnub_schedule_task_file";

    private static PubnubScheduleManager instance = null;

    public static PubnubScheduleManager getInstance() {
        if (instance == null) {
            instance = new PubnubScheduleManager();
        }
        return instance;
    }

    /**
     * Replaces the saved windows and schedules the next one once the file is written.
     */
    @Override
    public <T extends ScheduledTask> void saveSchedule(final T[] scheduledTasks) {
        AppUtils.deleteInternalFile(SCHEDULE_FILE);
        AppUtils.writeInternalFileAsync(SCHEDULE_FILE, GsonProvider.getInstance().getGson().toJson(scheduledTasks))
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        selectAndSchedule(scheduledTasks);
                    }
                });
    }

    /**
     * Schedules the next saved window again, e.g. after a reboot or a finished run. Nothing is
     * scheduled while no schedule is saved.
     */
    @Override
    public void reset() {
        selectAndSchedule(loadSchedule());
    }

    public static PubnubNotificationData[] loadSchedule() {
        String json = ClientNotificationService.readScheduleFile(SCHEDULE_FILE);
        return TextUtils.isEmpty(json) ? null : GsonProvider.getInstance().fromJson(json, PubnubNotificationData[].class);
    }
}
