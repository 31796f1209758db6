/*
 * Shared base for expanded notification renderers. Subclasses implement buildNotification, usually
 * by calling createViews to inflate a layout with icon, title, content and time, adjusting those
 * views, and then calling attachViews. attachViews turns the builder into a Notification and
 * attaches the custom RemoteViews as its expanded view, and also as its heads-up view for
 * high-priority data, with each step gated by API level. Both helpers are package-private, so only
 * renderers in this package can call or override them.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.NotificationPriorityDef;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationData;

public abstract class ExpandedNotificationRenderer<T extends ExpandedNotificationData> {
    public abstract Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final T notificationData, @NonNull final Intent intent);

    /**
     * Inflates the given layout in the app's own package and fills the icon, title, content and
     * time views from notificationData. The icon view receives both a drawable id and the loaded
     * logo bitmap, and setImageResourceOrBitmap decides which one is shown. The drawable id is the
     * provider id from AppUtils, with the launcher icon as the default.
     */
    RemoteViews createViews(@LayoutRes final int headsUpViewId,
                            final T notificationData) {
        final Bitmap logoBitmap = NotificationUtils.loadIcon(notificationData.getNotificationIcon());
        final RemoteViews headsUpRemoteView = new RemoteViews(ZalretoApplication.getInstanceContext().getPackageName(), headsUpViewId);
        final int resourceId = AppUtils.getProviderIdOrDefault(R.drawable.tz_ic_launcher);
        RemoteViewUtils.setImageResourceOrBitmap(headsUpRemoteView, R.id.icon, resourceId, logoBitmap);
        RemoteViewUtils.setText(headsUpRemoteView, R.id.title, notificationData.getTitle());
        RemoteViewUtils.setText(headsUpRemoteView, R.id.content, notificationData.getContent());
        RemoteViewUtils.setText(headsUpRemoteView, R.id.time, NotificationUtils.formatTime(notificationData.getTime()));
        return headsUpRemoteView;
    }

    /**
     * Order matters: priority must be set on the builder before build(), because the Notification
     * reflects the builder state at build time. The custom views are then assigned directly to
     * fields of the built Notification.
     */
    Notification attachViews(@NonNull final NotificationCompat.Builder builder, @NonNull final RemoteViews expandedView, @NonNull final T notificationData) {
        // Builder priority is raised only for PRIORITY_HIGH data on Jelly Bean (API 16) or newer.
        // Any other priority keeps whatever the caller already set on the builder.
        if (notificationData.getPriority() == NotificationPriorityDef.PRIORITY_HIGH && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        final Notification notification = builder.build();
        // bigContentView is the expanded-layout field. It is set for every priority from API 16
        // on; below that, the notification has only the builder's standard content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            notification.bigContentView = expandedView;
        }
        // Heads-up content exists from Lollipop (API 21). The same RemoteViews instance serves as
        // both expanded and heads-up view, so a high-priority notification on API 21 shows the
        // identical layout in both places.
        if (notificationData.getPriority() == NotificationPriorityDef.PRIORITY_HIGH && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.headsUpContentView = expandedView;
        }
        return notification;
    }
}
