/*
 * Receives GCM push bundles and routes each one by its keys. A notification_type of "order" sends
 * the "data" JSON to OrderStatusHandler and ends processing. A "message" key, when user info is
 * stored, becomes a local broadcast or a system notification. A "summary" key holds JSON whose
 * message type picks a hidden, flash, feed or sports display on ZalretoApplication. Hidden and
 * flash messages are shown only when their channel id matches the signed-in user's channel.
 * Failures in each stage are caught and logged rather than rethrown.
 */
package com.zalreto.controller;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.ResumedActivityTracker;
import com.zalreto.landing.LandingActivity;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.pubnub.HiddenApiMessage;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PushPayloadParser;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.rx.eventbus.events.PushMessage;
import com.google.android.gms.gcm.GcmListenerService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service to listen to notifications from gcm, and show on to the user if he is logged in
 */
@Deprecated
public class GcmMessageService extends GcmListenerService {

    private final static String TAG = "lumio";

    /**
     * Show notification when gcm message is received and user is signed in
     * @param from Sender Id
     * @param data Payload data
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A null or empty bundle is ignored, so processBundle can assume a non-null bundle.
        if (data != null && !data.isEmpty()) {
            processBundle(data);
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        // Only logs, after the base class has handled the callback; no state changes.
        Logger.debug(TAG, "Message type deleted notification received");
    }

    @Override
    public void onSendError(String msgId, String error) {
        super.onSendError(msgId, error);
        Logger.debug(TAG, "Message type error notification received");
    }

    /**
     * Runs up to three stages in order: order, message, summary. Only the order branch returns
     * early.
     */
    private void processBundle(Bundle data) {
        try {
        // An order payload ends processing either way, after handling or after a JSON parse
        // failure, so message and summary keys in the same bundle are never read.
        if (data.containsKey("notification_type")) {
            String notificationType = data.getString("notification_type");
            // The match ignores case, so "ORDER" also counts. A null type value throws here and is
            // caught at the outer catch, after which processing continues.
            if (notificationType.equalsIgnoreCase("order")) {
                // A non-String data value throws ClassCastException, which the outer catch prints
                // before falling through to the message and summary checks.
                String orderData = (String) data.get("data");
                try {
                    JSONObject orderDataObject = new JSONObject(orderData);
                    new OrderStatusHandler().handleOrderStatus(orderDataObject);
                    return;
                } catch (JSONException e) {
                    Log.e(TAG, "Caught exception : " + e.getMessage());
                    return;
                }
            }
        }
    } catch(Exception e){
            // Failures in the order branch other than JSON parsing only print a stack trace, and
            // the bundle then continues to the later checks.
            e.printStackTrace();
        }
        // Without stored user info the message is dropped.
        if (data.containsKey("message")&& UserManager.getInstance().hasUserInfo()) {
            // While an activity is resumed, the message goes out as the local broadcast
            // "cyveria_popup_event" for the foreground screen; otherwise it becomes a system
            // notification.
            if(ResumedActivityTracker.getInstance().resumed){
                Intent intent = new Intent("cyveria_popup_event");
                intent.putExtra("message",data.getString("message"));
                android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            else
                showReferralNotification(data.getString("message"));
        }
        // Only raise notification when summary field is present
        if (!data.containsKey("summary")) {
            return;
        }

        try {
            String summary = data.getString("summary");
            // A summary that isn't valid JSON throws here and is logged at the catch below.
            JSONObject jsonObject = new JSONObject(summary);
            // Codes 100 to 103 select hidden, flash, feed and sports handling; any other code is
            // ignored.
            switch (PushPayloadParser.getMessageType(jsonObject)) {
                case 100:
                    HiddenApiMessage hiddenMessage = PushPayloadParser.parseHiddenMessage(jsonObject);
                    if (isHiddenChannelCurrent(hiddenMessage)) {
                        ZalretoApplication.getInstance()
                                         .showHiddenMessage(hiddenMessage, false);
                    }
                    break;
                case 101:
                    FlashApiMessage flashApiMessage = PushPayloadParser.parseFlashMessage(jsonObject);
                    if (isFlashChannelCurrent(flashApiMessage)) {
                        ZalretoApplication.getInstance().showFlashMessage(flashApiMessage);
                    }
                    break;
                case 102:
                    NotificationMessage notificationMessage = PushPayloadParser.parseNotification(jsonObject);
                    // A feed message with a null or empty channelId goes through
                    // verifyCacheAndSendNotification; one with a channel goes straight to
                    // showFeedMessage.
                    if (TextUtils.isEmpty(notificationMessage.channelId)) {
                        ZalretoApplication.getInstance().verifyCacheAndSendNotification(notificationMessage);
                    } else {
                        ZalretoApplication.getInstance().showFeedMessage(notificationMessage);
                    }
                    break;
                case 103:
                    // Sports pushes are parsed from the raw summary string with the shared Gson
                    // into PushMessage, not through PushPayloadParser.
                    PushMessage sportsMessage = GsonProvider.getInstance().getGson().fromJson(summary, PushMessage.class);
                    ZalretoApplication.getInstance().showSportsNotification(sportsMessage);
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.error(TAG, "Gcm error: while showing message", e);
        }
    }

    /**
     * Builds a notification that opens LandingActivity in a fresh task with
     * is_cyveria_notification set to true. It also refreshes the app badge count.
     */
    private void showReferralNotification(String message){
        Context context = getBaseContext();
        Intent i = new Intent(context,LandingActivity.class);
        i.putExtra("is_cyveria_notification",true);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // With request code 0 and FLAG_UPDATE_CURRENT, each new notification replaces the extras
        // of the existing pending intent; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0 /* Request code */, i,
                PendingIntent.FLAG_ONE_SHOT|
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder dialog = new NotificationCompat.Builder(this)
                .setContentTitle((CharSequence) "Referral Offer")
                .setContentText((CharSequence) message).setSmallIcon(AppResources.DrawableRes.tz_ic_notification);
        dialog.setContentIntent(contentIntent);
        dialog.setContentText((CharSequence) message);
        dialog.setAutoCancel(true);
        dialog.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        // The fixed id 1 makes each new referral notification replace the previous one instead of
        // stacking.
        notificationManager.notify(1, dialog.build());

        // Refresh badge count
        BadgeHelper.refreshBadgeCount();
    }

    /**
     * Validate Flash message belongs to channel the user is subscribed
     *
     * @param message Flash message received from gcm
     * @return True if message belongs to user's channel otherwise false
     */
    private boolean isFlashChannelCurrent(FlashApiMessage message) {
        // Returns false for a null message or when no user info is stored; only then are the
        // channel ids compared.
        UserManager userManager = UserManager.getInstance();
        return message != null &&
                userManager.hasUserInfo() &&
                message.channelId.equals(userManager.getUserInfo().getChannelId());
    }

    /**
     * Validate Hidden message belongs to channel the user is subscribed
     *
     * @param message Hidden message received from gcm
     * @return True if message belongs to user's channel otherwise false
     */
    private boolean isHiddenChannelCurrent(HiddenApiMessage message) {
        // Same rule as the flash check, with user info tested before the null message check.
        UserManager userManager = UserManager.getInstance();
        return userManager.hasUserInfo() && message != null &&
                message.getChannelId().equals(userManager.getUserInfo().getChannelId());
    }
}
