/*
 * Receives push messages and routes each payload by its keys. An "order" notification_type passes
 * the JSON under "data" to CabsTabsData and stops. Otherwise a "message" key, for a logged-in
 * user, becomes either a local broadcast or a referral notification. A "summary" key is parsed and
 * dispatched by its numeric category to display methods on the application singleton. Flash and
 * hidden messages are shown only when their channel id matches the logged-in user's channel, and
 * the deleted-message and send-error callbacks are only logged.
 */
package com.zalreto.controller;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.pubnub.HiddenApiMessage;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.utilities.CategoryParent;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.appbadge.AppBadge;
import com.zalreto.billpayment.data.BillGroup;
import com.google.android.gms.gcm.GcmListenerService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This {@link GcmIntentService} handles all incoming GCM messages.
 */
public class GcmIntentService extends GcmListenerService {

    private static final String logTag = "zalreto";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A null or empty bundle has nothing to route, so handling ends here before any key
        // lookup.
        if (data == null || data.isEmpty()) {
            return;
        }

        handleData(data);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Logger.log(logTag, "Message type deleted notification received");
    }

    @Override
    public void onSendError(String msgId, String error) {
        super.onSendError(msgId, error);
        Logger.log(logTag, "Message type error notification received");
    }

    /**
     * Parses the incoming data and handles it according to its type: order updates, referral
     * messages and summary messages.
     */
    private void handleData(Bundle data) {

        try {
            // equalsIgnoreCase is called on the stored value, so a present key with a null value
            // throws; the outer catch prints it and routing falls through to the message and
            // summary checks.
            if (data.containsKey("notification_type") && data.getString("notification_type").equalsIgnoreCase("order")) {
                String orderString = (String) data.get("data");
                try {
                    JSONObject jsonObject = new JSONObject(orderString);
                    CabsTabsData cabsTabsData = new CabsTabsData();
                    cabsTabsData.handleOrder(jsonObject);
                    // An order payload returns at once, so a bundle whose notification_type is
                    // order never reaches the message or summary handling even if it has those
                    // keys; a JSON parse failure also returns.
                    return;
                } catch (JSONException e) {
                    Log.e(logTag, "Caught exception : " + e.getMessage());
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This needs both the "message" key and a logged-in user; the AppConfig flag chooses
        // between a local broadcast with action cyveria_popup_event, carrying the text under
        // "message", and a system notification.
        if (data.containsKey("message") && UserController.getInstance().isLoggedIn()) {
            if (AppConfig.getInstance().isCyveRiaEnabled) {
                Intent local = new Intent("cyveria_popup_event");
                local.putExtra("message", data.getString("message"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(local);
            } else
                showReferralNotification(data.getString("message"));
        }

        // This is checked separately from the message branch, so one bundle can produce both a
        // referral prompt and a summary display.
        if (data.containsKey("summary")) {
            try {
                String jsonString = data.getString("summary");
                JSONObject jsonObject = new JSONObject(jsonString);
                // The category number picks the parser: 100 is hidden, 101 flash, 102 notification
                // and 103 bill group. Any other value matches no case, so nothing is shown.
                int category = CategoryParent.getMessageType(jsonObject);
                switch (category) {
                    case 101:
                        FlashApiMessage flashApiMessage = CategoryParent.parseFlashMessage(jsonObject);
                        if (isFlashForCurrentChannel(flashApiMessage)) {
                            ZalretoApplication.getInstance().showFlashMessage(flashApiMessage);
                        }
                        break;

                    case 102:
                        NotificationMessage notificationMessage = CategoryParent.parseNotificationMessage(jsonObject);
                        // A null or empty channelId is shown as a general notification; any
                        // non-empty id is shown as a channel notification.
                        if (TextUtils.isEmpty(notificationMessage.channelId)) {
                            ZalretoApplication.getInstance().showGeneralNotification(notificationMessage);
                        } else {
                            ZalretoApplication.getInstance().showChannelNotification(notificationMessage);
                        }
                        break;

                    case 100:
                        HiddenApiMessage hiddenApiMessage = CategoryParent.parseHiddenMessage(jsonObject);
                        if (isHiddenForCurrentChannel(hiddenApiMessage)) {
                            ZalretoApplication.getInstance().showHiddenMessage(hiddenApiMessage, false);
                        }
                        break;

                    case 103:
                        // The bill group is read from the raw summary string through the shared
                        // Gson instance, not from the JSONObject, so the whole summary object maps
                        // onto BillGroup.
                        BillGroup group = GsonProvider.getInstance().getGson().fromJson(jsonString, BillGroup.class);
                        ZalretoApplication.getInstance().showBillGroup(group);
                        break;
                }

            } catch (Exception e) {
                // A parse or display failure in a summary is logged and dropped; nothing is
                // retried.
                Logger.logError(logTag, "Gcm error: while showing message", e);
            }
        }
    }

    /**
     * Shows a referral offer notification.
     */
    private void showReferralNotification(String message) {
        // Tapping opens LandingActivity in a fresh task, because CLEAR_TASK with NEW_TASK discards
        // the existing back stack. The is_cyveria_notification extra is set to true.
        Intent intent = new Intent(getBaseContext(), LandingActivity.class);
        intent.putExtra("is_cyveria_notification", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // With request code 0 and FLAG_UPDATE_CURRENT, each new referral replaces the extras of
        // the existing pending intent; FLAG_ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle("Referral Offer")
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_notification);

        builder.setContentIntent(pendingIntent);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // The fixed id 1 makes each referral notification replace the previous one instead of
        // stacking.
        notificationManager.notify(1, builder.build());
        AppBadge.clear();
    }

    /**
     * Checks whether the flash message belongs to the channel of the logged-in user.
     */
    private boolean isFlashForCurrentChannel(FlashApiMessage flash) {
        // The result is false for a null message or a logged-out user; the channel ids are
        // compared only when both checks pass.
        UserController user = UserController.getInstance();
        return flash != null && user.isLoggedIn()
                && flash.channelId.equals(user.getChannel().getChannelId());
    }

    /**
     * Same rule as for flash messages, but the login test comes before the null test; both must
     * pass before the channel ids are compared.
     */
    private boolean isHiddenForCurrentChannel(HiddenApiMessage hiddenApiMessage) {
        UserController user = UserController.getInstance();
        return user.isLoggedIn()
                && hiddenApiMessage != null
                && hiddenApiMessage.getChannelId().equals(user.getChannel().getChannelId());
    }
}
