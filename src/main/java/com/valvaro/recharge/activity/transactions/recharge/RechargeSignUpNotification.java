/*
 * Background task that tries to show a first-time recharge notification while the
 * "userDoneRechargeTransaction" preference is false, and otherwise only logs an analytics event.
 * The content comes from the server config cached in preferences. An Airtel-specific variant is
 * picked ahead of the default by network operator name. The content is checked for a title, body
 * and campaign id, then shown at once through NotificationDispatcher. onRunTask returns 0 on every
 * path.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.activity.transactions.recharge.Data.NotificationContent;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.google.android.gms.gcm.TaskParams;
import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeNotification;

public class RechargeSignUpNotification extends BaseTaskService {

    private static final String TAG = RechargeSignUpNotification.class.getSimpleName();
    private static final String TIME_STAMP_KEY = "timeStamp";

    @Override
    public int onRunTask(TaskParams taskParams) {
        // A missing preference counts as not having recharged, so a fresh install takes the
        // notification path.
        if (!PreferenceStore.getInstance().getBoolean("userDoneRechargeTransaction", false)) {
            scheduleSignUpNotification();
        } else {
            logRechargeDoneTrigger();
        }

        return 0;
    }

    private void scheduleSignUpNotification() {
        AppConfig appConfig = ZalretoApplication.getInstance().getServerConfigDataFromPreferences();

        // With no cached config the task ends quietly, with neither a notification nor an
        // analytics event.
        if (null == appConfig) {
            return;
        }

        NotificationContent notificationContent = null;


        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // for airtel users
        if (!TextUtils.isEmpty(telephonyManager.getNetworkOperatorName())) {
            // The operator name is compared ignoring case, so "AIRTEL" matches, but the Airtel
            // content is used only when the config holds it; otherwise the default below applies.
            if ("airtel".equalsIgnoreCase(telephonyManager.getNetworkOperatorName().toLowerCase())
                    && appConfig.firstTimeRechargeNotificationAirtel != null) {
                notificationContent = appConfig.firstTimeRechargeNotificationAirtel;
            }
        }

        // default
        if (appConfig.firstTimeRechargeNotification != null && notificationContent == null) {
            notificationContent = appConfig.firstTimeRechargeNotification;
        }

        // check if all the data is available
        if (!isRechargeDataComplete(notificationContent) || !appConfig.isRechargeSmartTriggerEnabled) {
            logNoDataTrigger();
        } else {
            NotificationData notificationData = NotificationDataMapper
                    .toNotificationData(new QuickRechargeNotification(notificationContent));

            NotificationDispatcher.getInstance().show(notificationData);
        }
    }

    private boolean isRechargeDataComplete(NotificationContent notificationContent) {
        // True only when title, content and campaign id are all non-empty; a campaign id of ""
        // fails just as a null one does.
        return notificationContent != null &&
                notificationContent.getTitle() != null &&
                notificationContent.getContent() != null &&
                notificationContent.getCampaignId() != null &&
                !TextUtils.isEmpty(notificationContent.getCampaignId()) &&
                !TextUtils.isEmpty(notificationContent.getContent()) &&
                !TextUtils.isEmpty(notificationContent.getTitle());
    }

    private void logNoDataTrigger() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
        builder.setEventCategory("recharge")
                .setEventDescFromResource(R.string.tz_recharge_smart_trigger_with_no_data_captured);
        ClickEvents.sendBasicClick(builder);
    }

    private void logRechargeDoneTrigger() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
        builder.setEventCategory("recharge")
                .setEventDescFromResource(R.string.tz_recharge_smart_trigger_user_has_done_recharge);
        ClickEvents.sendBasicClick(builder);
    }
}
