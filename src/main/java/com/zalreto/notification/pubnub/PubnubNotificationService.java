package com.zalreto.notification.pubnub;

import com.zalreto.PreferenceStore;
import com.zalreto.ZalretoApplication;
import com.zalreto.pubnub.NotificationHistoryMessage;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.task.TaskLogger;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

/**
 * Runs at a PubNub notification window: loads the channel's message history and shows the
 * messages newer than the last one shown, then schedules the next window.
 */
public class PubnubNotificationService extends GcmTaskService {

    private static final String TAG = PubnubNotificationService.class.getName();

    private static final String LAST_SHOWN_TIME = "pubnub_last_shown_message_time";

    @Override
    public int onRunTask(TaskParams taskParams) {
        TaskLogger.log("Service Started: PubnubNotificationService");
        NotificationHistoryMessage[] history;
        try {
            history = ZalretoApplication.getInstance().component().pubnubApi().loadNotificationHistory()
                    .toBlocking().first();
        } catch (RuntimeException e) {
            Logger.log(TAG, e);
            return GcmNetworkManager.RESULT_FAILURE;
        }

        long lastShown = PreferenceStore.getInstance().getLong(LAST_SHOWN_TIME, 0L);
        long newest = lastShown;
        if (history != null) {
            for (NotificationHistoryMessage message : history) {
                NotificationMessage notification = message.data == null ? null : message.data.summary;
                if (notification == null || notification.getTime() <= lastShown) {
                    continue;
                }
                notification.fromHistory = true;
                NotificationDispatcher.getInstance().show(NotificationDataMapper.toNotificationData(notification));
                newest = Math.max(newest, notification.getTime());
            }
        }
        PreferenceStore.getInstance().putLong(LAST_SHOWN_TIME, newest);

        PubnubScheduleManager.getInstance().reset();
        TaskLogger.log("Service Stopped: PubnubNotificationService");
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
