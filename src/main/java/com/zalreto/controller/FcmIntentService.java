/*
 * Receives FCM data messages and dispatches on their keys. A notification_type of "order" sends
 * the parsed "data" JSON to OrderStatusHandler and ends handling. Otherwise a "message" key
 * becomes an in-app broadcast or a referral notification. A "summary" JSON is routed by
 * PushPayloadParser.getMessageType to hidden, flash, feed or sports display on ZalretoApplication.
 * Hidden and flash messages are shown only when their channel matches the signed-in user's
 * channel. Failures in the order and summary branches are logged instead of thrown.
 */
package com.zalreto.controller;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.DrawableRes;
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
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmIntentService extends FirebaseMessagingService
{

    //constants
    private final static String TAG = "zalreto";


    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        message.getFrom();
        Map<String, String> data = message.getData();
        // Messages with no data payload are ignored.
        if ( data != null && !data.isEmpty() )
        {
            HandleData(data);
        }

    }

    @Override
    public void onDeletedMessages()
    {
        super.onDeletedMessages();
        Logger.log(TAG, "Message type deleted notificatiocom.zalreto.controller.FcmIntentServicen received");
    }

    @Override
    public void onSendError(String string, Exception exception)
    {
        super.onSendError(string, exception);
        Logger.log(TAG, "Message type error notification received");
    }

    private void HandleData(Map data)
    {
        try
        {
            if ( data.containsKey("notification_type") )
            {
                // The match ignores case; an order message ends handling here even if its JSON
                // fails to parse, so any message or summary keys in the same payload are skipped.
                if ( data.get("notification_type").toString().equalsIgnoreCase("order") )
                {
                    String stringData = (String)data.get("data");
                    JSONObject jsonData;
                    try
                    {
                        jsonData = new JSONObject(stringData);
                        OrderStatusHandler orderStatusHandler = new OrderStatusHandler();
                        orderStatusHandler.handleOrderStatus(jsonData);
                    } catch ( JSONException e )
                    {
                        Log.e(TAG, "Caught exception : " + e.getMessage());
                    }

                    return;
                }
            }
        } catch ( Exception e )
        {
            Logger.log(TAG, e);
        }

        // Case: Referral notification.
        if ( data.containsKey("message") && UserManager.getInstance().hasUserInfo() && ZalretoApplication.getInstance().isCyveRiaInitialized() )
        {
            // While an activity is in the foreground, the text goes out as the local broadcast
            // "cyveria_popup_event" for in-app display instead of a system notification.
            if ( ResumedActivityTracker.getInstance().resumed )
            {
                Intent intent = new Intent("cyveria_popup_event");
                intent.putExtra("message", data.get("message").toString());
                android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else
            {
                showReferralNotification(data.get("message").toString());
            }
        }

        if ( data.containsKey("summary") )
        {
            try
            {
                String stringData = data.get("summary").toString();
                JSONObject object = new JSONObject(stringData);
                int messageType = PushPayloadParser.getMessageType(object);
                // Types 100 to 103 are handled; any other value is ignored.
                switch ( messageType )
                {
                    case 100:
                        HiddenApiMessage hiddenMessage = PushPayloadParser.parseHiddenMessage(object);
                        if ( isHiddenForCurrentChannel(hiddenMessage) )
                        {
                            ZalretoApplication.getInstance().showHiddenMessage(hiddenMessage, false);
                        }
                        break;
                    case 101:
                        FlashApiMessage message = PushPayloadParser.parseFlashMessage(object);
                        if ( isFlashForCurrentChannel(message) )
                        {
                            ZalretoApplication.getInstance().showFlashMessage(message);
                        }
                        break;
                    case 102:
                        NotificationMessage msg = PushPayloadParser.parseNotification(object);
                        // A feed notification without a channel id goes through the cache check;
                        // one with a channel id is shown as a feed message.
                        if ( TextUtils.isEmpty(msg.channelId) )
                        {
                            ZalretoApplication.getInstance().verifyCacheAndSendNotification(msg);
                        } else
                        {
                            ZalretoApplication.getInstance().showFeedMessage(msg);
                        }
                        break;
                    case 103:
                        // Type 103 is deserialized from the raw summary string with Gson rather
                        // than through PushPayloadParser.
                        PushMessage pushMessage = GsonProvider.getInstance().getGson().fromJson(stringData, PushMessage.class);
                        ZalretoApplication.getInstance().showSportsNotification(pushMessage);
                        break;
                }

            } catch ( Exception e )
            {
                Logger.logException(TAG, "Gcm error: while showing message", e);
            }
        }
    }

    private void showReferralNotification(String message)
    {
        Intent intent = new Intent(getBaseContext(), LandingActivity.class);
        intent.putExtra("is_cyveria_notification", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every referral notification reuse and
        // refresh the same PendingIntent, and FLAG_ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mgr = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setContentTitle((CharSequence)"Referral Offer").setContentText((CharSequence)message).setSmallIcon(DrawableRes.tz_ic_notification);
        builder.setContentIntent(pendingIntent);
        builder.setContentText((CharSequence)message);
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // Fixed id 1, so a new referral notification replaces the previous one instead of
        // stacking.
        int phnum = 1;
        mgr.notify(phnum, builder.build());
        BadgeHelper.refreshBadgeCount();
    }

    private boolean isFlashForCurrentChannel(FlashApiMessage message)
    {
        UserManager userManager = UserManager.getInstance();
        // True only when a user is signed in and the message's channel id equals the user's
        // channel id.
        return message != null && userManager.hasUserInfo() && (message.channelId.equals(userManager.getUserInfo().getChannelId()));
    }

    private boolean isHiddenForCurrentChannel(HiddenApiMessage message)
    {
        UserManager userManager = UserManager.getInstance();
        return userManager.hasUserInfo() && message != null && ( message.getChannelId().equals(userManager.getUserInfo().getChannelId()));
    }
}
