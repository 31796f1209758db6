/*
 * Builds a collapsed notification with a title, content, an optional emoji and up to three
 * call-to-action buttons. createBuilder gives the shared settings, the overridden
 * createRemoteViews fills icon, title and content, and then the emoji and CTA counts decide which
 * views are hidden and which are bound. Each bindCta method writes its label, icon, action type
 * and action data into the one Intent passed to buildNotification, then attaches a PendingIntent
 * made from it to that CTA's layout. The binders run in order 1, 2, 3 against that shared Intent.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.collapse.TitleWithCTACollapseNotificationData;
import com.zalreto.utilities.notificationFramework.listener.NotificationActionType;

public class TitleWithCtaCollapseNotificationBuilder extends BaseCollapseNotificationBuilder<TitleWithCTACollapseNotificationData> {

    @Override
    public NotificationCompat.Builder buildNotification(TitleWithCTACollapseNotificationData data, Intent intent) {

        NotificationCompat.Builder builder = super.createBuilder(data);
        // createBuilder already sets public visibility on Lollipop and later; this sets the same
        // value again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        RemoteViews remoteViews = createRemoteViews(AppResources.LayoutRes.tz_collapse_title_cta_notification, data);

        // Only the first emoji slot is handled here. No icons hides it, and one icon binds it,
        // hiding it if the bitmap fails. Two or more icons match neither branch, so the slot stays
        // as the layout defines it.
        if (data.getEmojiIcon() == null || data.getEmojiIcon().length == 0) {

            RemoteViewUtils.setVisibility(remoteViews, AppResources.IdRes.emoji_icon_first, View.GONE);

        } else if (data.getEmojiIcon().length == 1) {

            EmojiIcon emojiIcon = data.getEmojiIcon()[0];
            Bitmap bitmap = NotificationUtils.loadEmojiBitmap(emojiIcon);
            RemoteViewUtils.setBitmapOrHide(remoteViews, AppResources.IdRes.emoji_icon_first, bitmap, View.GONE);
        }

        // The CTA count decides how many of the three layouts are bound, and the rest are hidden;
        // e.g. two CTAs bind cta1 and cta2 and hide cta3, while four or more fall to the last
        // branch, where CTAs after the third are ignored.
        if (data.getCallToActions() == null || data.getCallToActions().length == 0) {

            RemoteViewUtils.setVisibility(remoteViews, AppResources.IdRes.cta1_layout, View.GONE);
            RemoteViewUtils.setVisibility(remoteViews, AppResources.IdRes.cta2_layout, View.GONE);
            RemoteViewUtils.setVisibility(remoteViews, AppResources.IdRes.cta3_layout, View.GONE);

        } else if (data.getCallToActions().length == 1) {

            bindCta1(data, remoteViews, intent);

            RemoteViewUtils.setVisibility(remoteViews, AppResources.IdRes.cta2_layout, View.GONE);
            RemoteViewUtils.setVisibility(remoteViews, AppResources.IdRes.cta3_layout, View.GONE);

        } else if (data.getCallToActions().length == 2) {

            bindCta1(data, remoteViews, intent);
            bindCta2(data, remoteViews, intent);

            RemoteViewUtils.setVisibility(remoteViews, AppResources.IdRes.cta3_layout, View.GONE);
        } else {

            bindCta1(data, remoteViews, intent);
            bindCta2(data, remoteViews, intent);
            bindCta3(data, remoteViews, intent);
        }

        builder.setContent(remoteViews);

        return builder;
    }

    /**
     * Unlike the base version, this uses the news-circle drawable as the fallback icon and does
     * not fill the time view.
     */
    @Override
    RemoteViews createRemoteViews(@LayoutRes int layoutres, TitleWithCTACollapseNotificationData data) {

        NotificationIcon notificationIconUrl = data.getNotificationIcon();
        Bitmap largeIcon = NotificationUtils.loadIcon(notificationIconUrl);

        RemoteViews remoteViews = new RemoteViews(ZalretoApplication.getInstanceContext().getPackageName(), layoutres);
        // Normal Layout
        RemoteViewUtils.setImageResourceOrBitmap(remoteViews, AppResources.IdRes.icon, AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notif_news_circle), largeIcon);
        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.title, data.getTitle());
        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.content, data.getContent());

        return remoteViews;
    }

    /**
     * Reads index 2, so it is only reached when there are at least three CTAs; a null CTA bitmap
     * hides cta3_logo while the text stays.
     */
    private void bindCta3(TitleWithCTACollapseNotificationData data, RemoteViews remoteViews, Intent intent) {

        CallToAction cta = data.getCallToActions()[2];

        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.cta3_text, cta.getText());

        Bitmap ctaBitmap = NotificationUtils.loadCallToActionBitmap(cta);
        RemoteViewUtils.setBitmapOrHide(remoteViews, AppResources.IdRes.cta3_logo, ctaBitmap, View.GONE);

        // The third CTA is tagged ACTION_SECONDARY_CTA, and its intent action becomes the action
        // data.
        NotificationUtils.putActionType(intent, NotificationActionType.ACTION_SECONDARY_CTA);

        NotificationUtils.putActionData(intent, data.getCallToActions()[2].getIntentAction());
        // The PendingIntent is built from the Intent as it stands after this method's writes.
        remoteViews.setOnClickPendingIntent(AppResources.IdRes.cta3_layout, NotificationUtils.createPendingIntent(intent));
    }

    private void bindCta2(TitleWithCTACollapseNotificationData data, RemoteViews remoteViews, Intent intent) {

        CallToAction cta = data.getCallToActions()[1];

        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.cta2_text, cta.getText());

        Bitmap ctaBitmap = NotificationUtils.loadCallToActionBitmap(cta);
        RemoteViewUtils.setBitmapOrHide(remoteViews, AppResources.IdRes.cta2_logo, ctaBitmap, View.GONE);

        // The second CTA is tagged ACTION_PRIMARY_CTA.
        NotificationUtils.putActionType(intent, NotificationActionType.ACTION_PRIMARY_CTA);

        NotificationUtils.putActionData(intent, data.getCallToActions()[1].getIntentAction());
        remoteViews.setOnClickPendingIntent(AppResources.IdRes.cta2_layout, NotificationUtils.createPendingIntent(intent));
    }

    private void bindCta1(TitleWithCTACollapseNotificationData data, RemoteViews remoteViews, Intent intent) {

        CallToAction cta = data.getCallToActions()[0];

        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.cta1_text, cta.getText());

        Bitmap ctaBitmap = NotificationUtils.loadCallToActionBitmap(cta);
        RemoteViewUtils.setBitmapOrHide(remoteViews, AppResources.IdRes.cta1_logo, ctaBitmap, View.GONE);

        // All three binders write into the same Intent, so when more CTAs exist, bindCta2's and
        // bindCta3's writes follow this one. Whether each PendingIntent keeps its own extras
        // depends on createPendingIntent.
        NotificationUtils.putActionType(intent, 6);

        NotificationUtils.putActionData(intent, data.getCallToActions()[0].getIntentAction());
        remoteViews.setOnClickPendingIntent(AppResources.IdRes.cta1_layout, NotificationUtils.createPendingIntent(intent));
    }
}
