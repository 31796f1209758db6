/*
 * Builds, without posting, a notification that opens DeeplinkHandlerActivity with the payload's
 * deep link as its data URI. It has a title, big-text subtitle and theme colour. It may also get
 * one action and a large icon loaded by Glide. The icon load blocks until it finishes, so the
 * builder is returned only after the image has loaded or failed. The caller is left to post the
 * result.
 */
package com.zalreto.utilities.notifications.builders;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeeplinkHandlerActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notifications.NotificationModel;
import com.bumptech.glide.Glide;

public class DeeplinkNotificationBuilder extends NotificationBuilder
{

    private static final String TAG = DeeplinkNotificationBuilder.class.getSimpleName();

    @Override
    public NotificationCompat.Builder buildForId(int resourceId)
    {
        // No id-based path exists here; it always returns null.
        return null;
    }

    @Override
    public NotificationCompat.Builder build(NotificationModel payLoadObj)
    {
        // A null image URL means no action button is added.
        String imgUrl = payLoadObj.getImageUrl();

        return buildNotification(payLoadObj, imgUrl);
    }

    private NotificationCompat.Builder buildNotification(NotificationModel payLoadObj, @Nullable String imgUrl)
    {

        Intent mediaIntent = new Intent(ZalretoApplication.getInstanceContext(), DeeplinkHandlerActivity.class);
        // The deep link string becomes the intent's data URI, and data takes part in PendingIntent
        // matching. With request code 0, identical deep links share one PendingIntent, which
        // FLAG_UPDATE_CURRENT refreshes.
        mediaIntent.setData(Uri.parse(payLoadObj.getDeepLink()));

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(ZalretoApplication.getInstanceContext(), 0, mediaIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ZalretoApplication.getInstanceContext())
                .setAutoCancel(true)
                .setContentText(payLoadObj.getSubtitle())
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(payLoadObj.getCategory())
                .setColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.app_theme_color))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(payLoadObj.getSubtitle()));
        if(imgUrl != null)
            builder.addAction(AppUtils.getProviderId(), imgUrl, resultPendingIntent);
        if (payLoadObj.getHeadline() != null)
        {
            builder.setContentTitle(payLoadObj.getHeadline());
        }
        else
        {
            // A null headline falls back to the fixed title "MyApp".
            builder.setContentTitle("MyApp");
        }
        // The channel value is the URL of the large icon; when it is null, no image is loaded.
        if (payLoadObj.getChannel() != null)
        {
            try
            {
                // get() blocks the calling thread until Glide delivers the bitmap or fails.
                Bitmap bitmap = Glide.with(ZalretoApplication.getInstanceContext())
                        .load(payLoadObj.getChannel())
                        .asBitmap()
                        .into(-1, -1).get();

                builder.setLargeIcon(bitmap);
            }
            catch (Exception e)
            {
                // Any load failure is only logged; the builder is still returned, without a large
                // icon.
                Log.e(TAG,"Caught io exception : " + e.getMessage());
            }
        }
        return builder;
    }

}
