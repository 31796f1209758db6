/*
 * Builds, without posting, a notification that opens the onboarding landing deep link. Its title,
 * text and small icon come from the payload. The builder is kept in a field and returned, so a
 * null payload yields whatever an earlier call left there.
 */
package com.zalreto.utilities.notifications.builders;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.notifications.NotificationModel;

public class OnboardingNotificationBuilder extends NotificationBuilder
{
    /**
     * Assigned only when a non-null payload is built; otherwise the previous value is returned.
     */
    NotificationCompat.Builder builder;

    @Override
    public NotificationCompat.Builder buildForId(int trackId)
    {
        // No id-based path exists here; it always returns null.
        return null;
    }

    @Override
    public NotificationCompat.Builder build(NotificationModel payLoadObj)
    {
        if (payLoadObj != null)
        {
            Intent targetIntent = DeepLinkRouter.resolveUrlIntent("myapp://myapp.example/onboarding/landing").getIntent();
            // CLEAR_TOP with SINGLE_TOP replaces any flags the router set, so an existing landing
            // instance receives the intent in onNewIntent. NEW_TASK is not set here.
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The request code comes from the current time in ms, so each notification keeps its
            // own PendingIntent and extras.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(ZalretoApplication.getInstanceContext(), (int) System.currentTimeMillis(), targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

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
