/*
 * Runs as a scheduled GCM task that decides whether to prompt the user to make a first recharge.
 * onRunTask reads a preference flag. If no recharge is recorded, sendRechargeNotification picks
 * content from the server config cached in preferences, preferring Airtel-specific content for
 * Airtel subscribers, and shows it through NotificationDispatcher. When no usable content is
 * found, it sends a "no data captured" analytics event instead. If the user has already recharged,
 * only a "recharge done" analytics event is sent.
 */
package modularity.recharge;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.activity.transactions.recharge.Data.NotificationContent;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

public class RechargeTriggerService extends BaseTaskService
{


    private static final String TIMESTAMP_KEY = "timeStamp";

    @Override public int onRunTask(TaskParams taskParams)
    {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // Defaults to false, so a missing preference counts as never having recharged.
        boolean isFirstTimeRecharged = preferenceStore.getBoolean("userDoneRechargeTransaction", false);

        if (!isFirstTimeRecharged) {
            sendRechargeNotification();
        } else {
            showRechargeDoneTrigger();
        }

        // Success is returned on every path, including when nothing was shown, so the scheduler
        // treats the run as finished.
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    private void sendRechargeNotification() {
        AppConfig appConfig = ZalretoApplication.getInstance().getServerConfigDataFromPreferences();
        if(appConfig == null) {
            // Without cached server config, neither a notification nor an analytics event is
            // produced.
            return;
        }

        // Airtel subscribers get the operator-specific content when it is configured
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        NotificationContent airtelData = null;
        // Airtel content is chosen only when the operator name is non-empty, matches "airtel"
        // ignoring case, and the config holds Airtel content.
        if(!TextUtils.isEmpty(telephonyManager.getNetworkOperatorName()) && "airtel".equalsIgnoreCase(telephonyManager.getNetworkOperatorName().toLowerCase()) && appConfig.firstTimeRechargeNotificationAirtel != null) {
            airtelData = appConfig.firstTimeRechargeNotificationAirtel;
        }

        NotificationContent notificationContent = null;
        // Generic content is used only when no Airtel content was picked. If Airtel content was
        // picked but fails validation, notificationContent stays null even when generic content
        // exists. For example, an Airtel subscriber whose Airtel entry has an empty campaign ID
        // ends up in the no-data event.
        if(appConfig.firstTimeRechargeNotification != null && airtelData == null) {
            notificationContent = appConfig.firstTimeRechargeNotification;
        }
        else if(isRechargeDataValid(airtelData)) {
            notificationContent = airtelData;
        }

        // Showing requires both valid content and the smart-trigger flag; a disabled flag also
        // leads to the no-data event.
        if (isRechargeDataValid(notificationContent) && appConfig.isRechargeSmartTriggerEnabled) {
            RechargeNotification rechargeNotification = new RechargeNotification(notificationContent);
            NotificationData notificationData = NotificationDataMapper.toNotificationData(rechargeNotification);
            NotificationDispatcher.getInstance().show(notificationData);
        }
        else {
            showNoDataCapturedTrigger();
        }

    }
    /**
     * Returns true only when the content is non-null and its title, body and campaign ID are all
     * non-null and non-empty.
     */
    private boolean isRechargeDataValid(NotificationContent notificationContent){
        if (notificationContent != null && notificationContent.getTitle() != null && notificationContent.getContent() != null && notificationContent.getCampaignId() != null && !TextUtils.isEmpty(notificationContent.getCampaignId()) && !TextUtils.isEmpty(notificationContent.getContent()) && !TextUtils.isEmpty(notificationContent.getTitle())){
            return true;
        }

        return false;
    }

    private void showNoDataCapturedTrigger(){
        // Records a "recharge" analytics click that reports no usable notification data; nothing
        // is shown to the user.
        EventBuilder eventBuilder = new EventBuilder(this);
        eventBuilder.setEventCategory("recharge").setEventDescFromResource(R.string.tz_recharge_smart_trigger_with_no_data_captured);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void showRechargeDoneTrigger(){
        // Records a "recharge" analytics click for a user who has already completed a recharge.
        EventBuilder eventBuilder = new EventBuilder(this);
        eventBuilder.setEventCategory("recharge").setEventDescFromResource(R.string.tz_recharge_smart_trigger_user_has_done_recharge);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
