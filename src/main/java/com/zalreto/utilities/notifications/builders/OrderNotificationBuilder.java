/*
 * Builds, without posting, an order-update notification. Its title, text, large image and big-text
 * subtitle come from the payload. A tap target is chosen from the payload's priority value, unless
 * the content marks it as a utility message. The target gets the order id and a from-notification
 * marker as extras. The builder is kept in a field and returned.
 */
package com.zalreto.utilities.notifications.builders;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.notifications.NotificationModel;

public class OrderNotificationBuilder extends NotificationBuilder
{
    NotificationCompat.Builder builder;

    @Override
    public NotificationCompat.Builder buildForId(int resourceId)
    {
        return null;
    }

    @Override
    public NotificationCompat.Builder build(final NotificationModel payLoadObj)
    {
        // The match ignores case: content "utility" or "UTILITY" sets the flag and skips the tap
        // target; empty or null content does not.
        boolean flag = !TextUtils.isEmpty(payLoadObj.getContent()) && payLoadObj.getContent().equalsIgnoreCase("UTILITY");
        Intent mediaIntent = null;

        if(!flag) {
            mediaIntent = createIntentForType(payLoadObj.getPriority());
        }
        // from_notification is always true, and order_id carries the payload's timestamp value.
        Bundle args = new Bundle();
        args.putBoolean("from_notification",true);
        args.putLong("order_id",payLoadObj.getTimestamp());
        // mediaIntent is null for UTILITY content and for priorities other than 1 and 31; such
        // notifications get no tap target.
        PendingIntent resultPendingIntent = null;
        if (mediaIntent != null) {
            mediaIntent.putExtras(args);
            // Request code 0 makes all order notifications share one PendingIntent per target, and
            // FLAG_UPDATE_CURRENT refreshes its order_id extra to the latest.
            resultPendingIntent =
                    PendingIntent.getActivity(ZalretoApplication.getInstanceContext(), 0, mediaIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (payLoadObj != null)
        {

            builder = new NotificationCompat.Builder(ZalretoApplication.getInstanceContext())
                    .setAutoCancel(true)
                    .setContentTitle(payLoadObj.getHeadline())
                    .setContentText(payLoadObj.getSubtitle())
                    .setContentIntent(resultPendingIntent)
                    .setSmallIcon(payLoadObj.getCategory())
                    .setLargeIcon(payLoadObj.getImage())
                    .setColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.app_theme_color))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(payLoadObj.getSubtitle()));
        }


        return builder;
    }

    /**
     * Maps a priority value to a deep-link intent. For example, 1 gives the recharge orders route,
     * 31 gives the deals order-update route, and 5 gives null.
     */
    private Intent createIntentForType(int priorityType)
    {
        Intent targetIntent;

        switch (priorityType)
        {

            case 1:
                targetIntent = DeepLinkRouter.resolveUrlIntent("myapp://myapp.example/recharge/orders").getIntent();
                break;
            case 31:
                targetIntent = DeepLinkRouter.resolveUrlIntent("myapp://myapp.example/deals/orderupdate").getIntent();
                break;
            default:
                targetIntent = null;

        }
        return targetIntent;
    }
}
