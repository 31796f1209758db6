/*
 * Builds an expanded notification from the shared base views and adds up to two emoji bitmaps.
 * buildNotification gets a filled layout from createViews, sets title and time on those same
 * views, then branches on the emoji array length. It ends in attachViews, which applies priority
 * and attaches the views to the built Notification.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.zalreto.R;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.expanded.EmojiExpandedNotificationData;

public class EmojiExpandedRenderer extends ExpandedNotificationRenderer<EmojiExpandedNotificationData> {
    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final EmojiExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final RemoteViews expandedView = createViews(R.layout.tz_expanded_emoji_notification, notificationData);
        RemoteViewUtils.setText(expandedView, R.id.title, notificationData.getTitle());
        RemoteViewUtils.setText(expandedView, R.id.time, NotificationUtils.formatTime(notificationData.getTime()));
        // A zero-length array hides both emoji slots, so only the text parts of the layout remain.
        if (notificationData.getEmojiIcon().length == 0) {
            RemoteViewUtils.setVisibility(expandedView, R.id.emoji_icon_first, View.GONE);
            RemoteViewUtils.setVisibility(expandedView, R.id.emoji_icon_last, View.GONE);
        } else if (notificationData.getEmojiIcon().length == 1) {
            final EmojiIcon emojiIcon = notificationData.getEmojiIcon()[0];
            final Bitmap emojiBitmap = NotificationUtils.loadEmojiBitmap(emojiIcon);
            RemoteViewUtils.setBitmapOrHide(expandedView, R.id.emoji_icon_first, emojiBitmap, View.GONE);
            RemoteViewUtils.setVisibility(expandedView, R.id.emoji_icon_last, View.GONE);
        } else if (notificationData.getEmojiIcon().length >= 2) {
            final EmojiIcon emojiIcon1 = notificationData.getEmojiIcon()[0];
            final Bitmap emojiBitmap1 = NotificationUtils.loadEmojiBitmap(emojiIcon1);
            RemoteViewUtils.setBitmapOrHide(expandedView, R.id.emoji_icon_first, emojiBitmap1, View.GONE);
            final EmojiIcon emojiIcon2 = notificationData.getEmojiIcon()[1];
            final Bitmap emojiBitmap2 = NotificationUtils.loadEmojiBitmap(emojiIcon2);
            RemoteViewUtils.setBitmapOrHide(expandedView, R.id.emoji_icon_last, emojiBitmap2, View.GONE);
        }
        // attachViews builds the Notification and attaches expandedView as its expanded and
        // heads-up content as far as the API level and priority allow.
        return attachViews(builder, expandedView, notificationData);
    }
}
