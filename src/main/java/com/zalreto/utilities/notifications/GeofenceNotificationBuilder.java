/*
 * Posts a geofence deal notification itself instead of handing back a builder. build records an
 * analytics event, then postNotification turns the model's deep link into a tap intent and fills
 * an image-notification record. showNotification then refreshes the app badge and posts it.
 * buildNotification makes a custom collapsed view and, when a picture can be downloaded, adds a
 * big-picture style and a custom expanded view. Both build methods return null, so a caller that
 * posts the returned builder, such as NotificationHelper, posts nothing more.
 */
package com.zalreto.utilities.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notifications.builders.NotificationBuilder;
import com.zalreto.utilities.notifications.feed.NotificationFeed;
import com.zalreto.utilities.notifications.feed.RemoteViewHelper;

import java.io.File;
import java.util.Calendar;

public class GeofenceNotificationBuilder extends NotificationBuilder {

    @Override
    public NotificationCompat.Builder buildForId(int id) {
        // No builder is produced for a request made by id alone.
        return null;
    }

    @Override
    public NotificationCompat.Builder build(NotificationModel data) {
    	//track event
	    ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
	    // The event carries the campaign id as its content. It is sent even when the deep-link
	    // check below stops the notification from being posted.
	    eventBuilder.setEventCategory("deal")
			    .setEventDescFromResource(R.string.tz_deal_geofence_triggered)
			    .setScreen("screen_deal_background")
			    .setContent(String.valueOf(data.campaignId));
	    ClickEvents.sendBasicClick(eventBuilder);

        postNotification(data);
        //will be posted by us.
        return null;
    }

    private void postNotification(NotificationModel data) {
        // Without a deep link there is nothing for the notification to open, so both null and ""
        // end here without showing anything.
        if (data.getDeepLink() == null || TextUtils.isEmpty(data.getDeepLink())) {
            return;
        }
        final Context context = ZalretoApplication.getInstanceContext();

        PendingIntent pendingIntent = null;
        if (!TextUtils.isEmpty(data.getDeepLink())) {
            Uri uri = Uri.parse(data.getDeepLink());
            IntentAction intentAction = DeepLinkRouter.resolveIntent(uri);
            Intent intent = intentAction.getIntent();
            // The request code is the current time cast to int, so successive notifications get
            // separate pending intents instead of FLAG_UPDATE_CURRENT overwriting an earlier one's
            // intent.
            pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationFeed.ImageNotificationData notificationData = new NotificationFeed.ImageNotificationData();
        // The notification id is also the truncated current time, so each geofence notification is
        // posted alongside the earlier ones rather than replacing them. The cast keeps only the
        // low 32 bits and can be negative.
        notificationData.notificationId = (int) System.currentTimeMillis();
        notificationData.requestCode = 11;
        // tag is the value buildNotification passes to the bitmap download. The headline becomes
        // the header text in both views, and the subtitle and body become the white title and text
        // of the expanded view.
        notificationData.tag = data.title;
        notificationData.appName = data.getHeadline();
        notificationData.subText = data.getSubtitle();
        notificationData.summary = data.body;
        notificationData.defaultText = data.getSubtitle();
        notificationData.timestamp = System.currentTimeMillis();
        notificationData.contentIntent = pendingIntent;
        notificationData.enabled = true;
        showNotification(notificationData);
    }

    private void showNotification(NotificationFeed.ImageNotificationData notificationData) {
        Context context = ZalretoApplication.getInstanceContext();
        Notification notification = buildNotification(context, notificationData);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The launcher badge is refreshed before posting, in the same order NotificationHelper
        // uses.
        BadgeHelper.refreshBadgeCount();
        notificationManager.notify(notificationData.notificationId, notification);
    }

    private Notification buildNotification(Context context, NotificationFeed.ImageNotificationData notificationData) {
		// The download returns the bitmap directly, so the caller waits for it. A null result
		// leaves the notification with only the collapsed custom view.
		Bitmap imageBitmap = NotificationFeed.downloadBitmap(notificationData.tag);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(notificationData.smallIcon)
				.setContent(NotificationFeed.buildGeofenceViews(context, notificationData.appName,
						AppUtils.formatCalendar(Calendar.getInstance(), "hh:mm a"),
                        notificationData.requestCode, notificationData.subText))
                .setContentIntent(notificationData.contentIntent)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + File.separator + R.raw.pop))
                .setAutoCancel(true);

		if (imageBitmap != null) {
			notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap));
		}

        Notification notification = notificationBuilder.build();
        // The custom expanded view is attached after build() so it replaces the view made by the
        // big-picture style. On API 16 and lower it becomes the main content view instead.
        if (imageBitmap != null) {
            RemoteViews remoteViews = buildBigView(context, imageBitmap, notificationData.appName,
					notificationData.subText, notificationData.summary,
                    AppUtils.formatCalendar(Calendar.getInstance(), "hh:mm a"), 11);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                notification.bigContentView = remoteViews;
            } else {
                notification.contentView = remoteViews;
            }
        }

        return notification;
    }

	private RemoteViews buildBigView(Context context, Bitmap imageBitmap, String source, String message, String
			summary, String time, int icon) {

		// Builds the expanded layout: the picture, the shared header with source text and time,
		// and white title and body text over a gradient background.
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout
				.tz_geofence_notifications_big_view);
		RemoteViewHelper.setImageBitmap(remoteViews, R.id.notification_big_image, imageBitmap);
		NotificationFeed.bindHeader(remoteViews, context, source, time, icon);

		RemoteViewHelper.setTextWithColor(remoteViews, R.id.geofence_big_title, message, Color.WHITE);
		RemoteViewHelper.setTextWithColor(remoteViews, R.id.geofence_big_text, summary, Color.WHITE);
		RemoteViewHelper.setBackgroundRes(remoteViews, R.id.layout_feed_content, R.drawable
				.tz_feed_image_news_gradient);

		return remoteViews;
	}

}
