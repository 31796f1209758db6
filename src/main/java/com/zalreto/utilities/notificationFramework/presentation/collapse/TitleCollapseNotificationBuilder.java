/*
 * Builds the title collapsed notification from the base layout, except that the content view shows
 * the sub content instead of the main content.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.AppResources;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.collapse.TitleCollapseNotificationData;

public class TitleCollapseNotificationBuilder extends BaseCollapseNotificationBuilder<TitleCollapseNotificationData> {

    @Override
    @NonNull
    public NotificationCompat.Builder buildNotification(@NonNull TitleCollapseNotificationData data, Intent intent) {

        NotificationCompat.Builder builder = super.createBuilder(data);
        RemoteViews collapseLayout = createRemoteViews(AppResources.LayoutRes.tz_collapse_title_notification, data);
        // This must run after createRemoteViews, which already wrote getContent into the content
        // view, and it overwrites that text. A null sub content gives empty text rather than the
        // main content; e.g. content "Sale" with sub content null shows "".
        RemoteViewUtils.setText(collapseLayout, AppResources.IdRes.content, data.getSubContent());

        builder.setContent(collapseLayout);
        return builder;
    }
}
