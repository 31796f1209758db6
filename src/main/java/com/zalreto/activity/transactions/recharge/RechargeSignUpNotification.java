/*
 * Background task that decides whether to prompt the user to recharge. When the
 * "userDoneRechargeTransaction" preference is false, it picks notification data from the init
 * config. It dispatches a notification built from that data only when the title, relative URL and
 * recharge URL are all non-empty and sign-up notifications are enabled; otherwise it records an
 * analytics event. Once the preference is true, it records a different event instead.
 */
package com.zalreto.activity.transactions.recharge;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.Preferences;
import com.zalreto.activity.init.InitConfig;
import com.zalreto.activity.transactions.recharge.Data.RechargeNotificationData;
import com.zalreto.activity.transactions.recharge.Data.RechargeSmartTriggerData;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.NotificationFactory;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.google.android.gms.gcm.TaskParams;

public class RechargeSignUpNotification extends BaseTaskService {
    private static final String TAG = RechargeSignUpNotification.class.getSimpleName();
    private static final String TIME_STAMP_KEY = "timeStamp";

    /**
     * A missing preference counts as no recharge yet. The method returns 0 on every path.
     */
    @Override public int onRunTask(TaskParams taskParams )
    {
        if(!Preferences.getInstance().getBoolean ("userDoneRechargeTransaction", false)){
            triggerRechargeNotification();
        } else {
            trackRechargeDone();
        }
        return 0;
    }

    // triggers a recharge sign up notification, preferring the sign up data when the network is airtel
    private void triggerRechargeNotification(){
        // With no init config the task ends without a notification or an analytics event.
        InitConfig config = ZalretoApplication.getInstance().getInitConfig();
        if(config != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            RechargeNotificationData rData = null;
            // The operator name is lowercased before the substring check, so the match ignores the
            // case of the network name but works only if the resource string is itself lowercase.
            if (!TextUtils.isEmpty(telephonyManager.getNetworkOperatorName()) &&
                    telephonyManager.getNetworkOperatorName().toLowerCase().contains(getString(R.string.aritel_string))) {
                if (config.signUpRechargeData != null) {
                    rData = config.signUpRechargeData;
                }
            }
            // Falls back to the general rechargeData when the operator did not match or
            // signUpRechargeData was null. If both are null, rData stays null and
            // isRechargeDataComplete rejects it.
            if (config.rechargeData != null && rData == null) {
                rData = config.rechargeData;
            }
            // If either check fails, including when sign-up is disabled, no notification is sent
            // and the no-data event is recorded.
            if (isRechargeDataComplete(rData) && config.rechargeSignUpEnabled) {
                NotificationData notificationData = NotificationFactory.createNotification(new RechargeSmartTriggerData(rData));
                NotificationDispatcher.getInstance().dispatch(notificationData);
            } else {
                // the data is incomplete or the sign up notification is disabled
                trackNoDataCaptured();
            }
        }
    }

    /**
     * True only when the data and all three strings are non-null and the strings are non-empty.
     * Example: a title of "" fails even though it is non-null.
     */
    private boolean isRechargeDataComplete(RechargeNotificationData rechargeNotificationData) {

        if (rechargeNotificationData != null && rechargeNotificationData.getTitle() != null &&
                rechargeNotificationData.getRelativeUrl() != null && rechargeNotificationData.getRechargeUrl() != null) {
            String rechargeUrl = rechargeNotificationData.getRechargeUrl();
            String relativeUrl = rechargeNotificationData.getRelativeUrl();
            String titleOfScreen = rechargeNotificationData.getTitle();
            if (!TextUtils.isEmpty(rechargeUrl) && !TextUtils.isEmpty(relativeUrl) && !TextUtils
                    .isEmpty(titleOfScreen)) {
                return true;
            }
        }
        return false;
    }

    private void trackNoDataCaptured() {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(this);
        analyticsEventBuilder.setCategory("recharge").setAction(R.string.recharge_smart_trigger_with_no_data_captured);
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Recorded instead of a notification once the preference shows the user has already recharged.
     */
    private void trackRechargeDone() {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(this);
        analyticsEventBuilder.setCategory("recharge").setAction(R.string.recharge_smart_trigger_user_has_done_recharge);
        Analytics.track(analyticsEventBuilder);
    }
}
