/*
 * Shows at most one staged signup reminder per start, using notification texts from the server
 * init config stored in shared preferences. onStartCommand acts only when the stored
 * notification_stage equals next_notification_number and is below 4. shouldSendStage then filters
 * by user state, and buildStageNotification picks the config entry whose type matches the stage.
 * The service stops itself after showing or declining a notification, but it does not stop when
 * the stage check fails.
 */
package com.zalreto.controller;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.activity.init.NotificationConfig;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notifications.NotificationHelper;
import com.zalreto.utilities.notifications.NotificationModel;
import com.google.gson.Gson;

public class SignupNotificationService extends Service {

    public static final String TAG = SignupNotificationService.class.getSimpleName();
    /**
     * Set on each start and read by buildStageNotification, which therefore relies on
     * onStartCommand having run first.
     */
    private SharedPreferences prefs;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        prefs = ZalretoApplication.getInstance().getSharedPreferences();

        // When both keys are missing, the defaults -1 and 0 differ, so nothing is shown. For
        // example, stage 2 with next 2 passes, but stage 2 with next 3 does not.
        int num = prefs.getInt("notification_stage", -1);
        int nextNotificationNumber = prefs.getInt("next_notification_number", 0);
        Logger.d(TAG, "num " + num + " nextNotificationNumber " + nextNotificationNumber);

        if (nextNotificationNumber == num && num < 4) {
            if (shouldSendStage(num)) {
                showStageNotification(num);
            }
            else{
                stopSelf();
            }
        }

        return START_NOT_STICKY;
    }

    /**
     * Stage 1 is sent only to users without user info. Any stage other than 1 or 2, such as 0 or
     * 3, always passes.
     */
    private boolean shouldSendStage(int num) {
        switch (num) {
            case 1:
                return !UserManager.getInstance().hasUserInfo();
            case 2:
                // Stage 2 targets users with user info but without an email.
                return UserManager.getInstance().getUserInfo() != null
                        && UserManager.getInstance().getUserInfo().getEmailId() == null;
            default:
                return true;
        }
    }

    private void showStageNotification(int num) {
        // Any failure in building or showing the notification is caught and logged, and the
        // service still stops.
        try {
            NotificationModel notificationModel = buildStageNotification(num);
            if (notificationModel != null) {
                NotificationHelper.show(notificationModel);
            }
        } catch (Throwable e) {
            Logger.error(TAG, "Didn't find notification data", e);
        }

        stopSelf();
    }

    /**
     * Parses the stored config JSON and takes the first trackConfig entry whose type equals the
     * stage, returning null when none matches. If the config or its trackConfig is missing, the
     * resulting exception reaches the catch in showStageNotification.
     */
    private NotificationModel buildStageNotification(int num) {
        String jsonAppConfig = prefs.getString("server_init_config", "");

        Gson gson = ZalretoApplication.getInstance().getGsonBuilder().create();
        AppConfig appConfig = gson.fromJson(jsonAppConfig, AppConfig.class);

        NotificationConfig notificationConfig = null;

        for (NotificationConfig config : appConfig.trackConfig) {
            if (config.type == num) {
                notificationConfig = config;
                break;
            }
        }

        NotificationModel model = null;
        if (notificationConfig != null) {
            model = new NotificationModel();

            model.setSubtitle(notificationConfig.description);
            model.setHeadline(notificationConfig.title);
            // The picture URLs are joined into one string and stored as the channel.
            model.setChannel(AppUtils.joinUrls(notificationConfig.picUrls));
            model.setType(NotificationModel.NotificationType.SIGNUP_NOTIFICATIONS);
        }

        return model;
    }
}
