/*
 * Builds, without posting, a notification that opens the onboarding landing deep link. Its title,
 * text and small icon come from the payload. The builder is stored in a field and returned.
 */
package com.zalreto.utilities.notifications.builders;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.notifications.NotificationModel;

public class LandingNotificationBuilder extends NotificationBuilder
{
    /**
     * Kept across calls. A null payload returns it unchanged: null before any successful build,
     * otherwise the builder from an earlier call.
     */
    NotificationCompat.Builder builder;

    @Override
    public NotificationCompat.Builder buildForId(int resourceId)
    {
        return null;
    }

    @Override
    public NotificationCompat.Builder build(NotificationModel payLoadObj)
    {
        // The target is resolved on every call, even for a null payload. Request code 0 means
        // every call reuses one PendingIntent and updates its extras.
        Intent targetIntent = DeepLinkRouter.resolveUrlIntent("myapp://myapp.example/onboarding/landing").getIntent();
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(ZalretoApplication.getInstanceContext(), 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (payLoadObj != null)
        {

            builder = new NotificationCompat.Builder(ZalretoApplication.getInstanceContext())
                    .setAutoCancel(true)
                    .setContentTitle(payLoadObj.getHeadline())
                    .setContentText(payLoadObj.getSubtitle())
                    .setContentIntent(resultPendingIntent)
                    .setSmallIcon(payLoadObj.getCategory())
                    .setColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.app_theme_color));

        }
        return builder;
    }
}
