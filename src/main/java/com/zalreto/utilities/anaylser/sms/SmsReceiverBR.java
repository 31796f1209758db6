/*
 * On an incoming SMS broadcast, sends an optional received event and stops if there is no user
 * info. Otherwise it schedules history alarms and the SMS read service 30 seconds out, and reports
 * the sender address as a listener-awakened status event. The receiver reads no message bodies
 * itself; that work is left to SmsOneOfService.
 */
package com.zalreto.utilities.anaylser.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.zalreto.AppResources;
import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.notification.history.HistoryAlarmScheduler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.anaylser.senderrules.SmsController;

/**
 * Performs action on receiving SMS broadcast.
 * <p>
 * Schedules the sms read service to run 30 seconds later.
 *
 */
public class SmsReceiverBR extends BroadcastReceiver {

    private static final String LOG_TAG = SmsReceiverBR.class.getName();
    /**
     * Shares the service's tag, so scheduling with this delay replaces a pending four-hour run
     * with one due in 30 to 90 seconds.
     */
    private static final long RECEIVE_DELAY_SECONDS = 30;

    @Override
    public void onReceive (Context ctx, Intent intent) {
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setEventDescFromResource(AppResources.StringRes.tz_sms_received);
            builder.setDesc1(UserManager.getInstance().hasUserInfo() ? "1" : "0");
            ClickEvents.sendBasicClick(builder);
        }

        // Without user info nothing is scheduled, not even the read service.
        if (!UserManager.getInstance().hasUserInfo()) {
            Logger.debug(LOG_TAG, "User not logged in unable to process sms.");
            return;
        }

        HistoryAlarmScheduler.scheduleHistoryAlarms();

        // Schedule the sms read service with a short delay.
        SmsOneOfService.scheduleOneOff(RECEIVE_DELAY_SECONDS, "receiver");

        // Create parser instance. Only to log data, not for reading.
        SmsController instance = new SmsController();

        // The controller is created only to reach its status logger.
        SmsStatusLogger analytics = instance.getAnalytics();

        // Read sender address.
        String messageBody = extractSender(intent);
        // messageBody holds the sender address, or null when none could be read.
        analytics.send(SmsStatusLogger.SmsStatusCode.CODE_LISTENER_AWAKENED, messageBody);
    }

    /**
     * Parses every PDU in the pdus extra and keeps the address of the last one. Returns null when
     * there are no extras or no PDUs. A parsing exception is logged, and the address read before
     * it, if any, is returned.
     */
    private String extractSender (Intent intent) {
        String senderString = null;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                Object[] smsextras = (Object[]) extras.get("pdus");
                if (smsextras != null) {
                    for (int i = 0; i < smsextras.length; i++) {
                        SmsMessage smsmsg = SmsMessage.createFromPdu((byte[]) smsextras[i]);
                        senderString = smsmsg.getDisplayOriginatingAddress();
                    }
                }
            } catch (Exception e) {
                Logger.error(LOG_TAG, "Exception while reading message.", e);
            }
        }
        return senderString;
    }
}
