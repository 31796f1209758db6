/*
 * Builds the emoji collapsed notification: createBuilder supplies the shared builder settings,
 * createRemoteViews fills the base layout, and then up to two emoji bitmaps go into the first and
 * last emoji slots before the layout becomes the notification content. The number of EmojiIcons
 * picks the branch, and a slot with no icon, or whose bitmap fails to load, is set to GONE.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.zalreto.AppResources;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.collapse.EmojiCollapseNotificationData;

public class EmojiCollapseNotificationBuilder extends BaseCollapseNotificationBuilder<EmojiCollapseNotificationData> {



    @Override
    @NonNull
    public NotificationCompat.Builder buildNotification(@NonNull EmojiCollapseNotificationData data, Intent intent) {

        NotificationCompat.Builder builder = super.createBuilder(data);

        RemoteViews collapseLayout = createRemoteViews(AppResources.LayoutRes.tz_collapse_emoji_notification, data);

        // No emoji icons
        if (data.getEmojiIcon() == null || data.getEmojiIcon().length == 0) {
            // A null or empty array hides both slots, so no empty image space remains.
            RemoteViewUtils.setVisibility(collapseLayout, AppResources.IdRes.emoji_icon_first, View.GONE);
            RemoteViewUtils.setVisibility(collapseLayout, AppResources.IdRes.emoji_icon_last, View.GONE);

        // Exactly 1 emoji icons
        } else if (data.getEmojiIcon().length == 1) {

            EmojiIcon emojiIcon = data.getEmojiIcon()[0];

            // Bind the EmojiIcon at first location
            Bitmap bitmap = NotificationUtils.loadEmojiBitmap(emojiIcon);
            // A single icon goes in the first slot; if its bitmap is null that slot hides too,
            // leaving no emoji visible.
            RemoteViewUtils.setBitmapOrHide(collapseLayout, AppResources.IdRes.emoji_icon_first, bitmap, View.GONE);
            RemoteViewUtils.setVisibility(collapseLayout, AppResources.IdRes.emoji_icon_last, View.GONE);

        // At least 2 Emoji Icons
        } else if (data.getEmojiIcon().length >= 2) {

            // First Emoji Icon
            EmojiIcon emojiIcon = data.getEmojiIcon()[0];
            // The final branch covers every length of two or more. Only indexes 0 and 1 are shown
            // and further icons are ignored; e.g. three icons show the first two.
            Bitmap bitmap = NotificationUtils.loadEmojiBitmap(emojiIcon);
            RemoteViewUtils.setBitmapOrHide(collapseLayout, AppResources.IdRes.emoji_icon_first, bitmap, View.GONE);

            // Last emoji icons
            emojiIcon = data.getEmojiIcon()[1];
            bitmap = NotificationUtils.loadEmojiBitmap(emojiIcon);
            RemoteViewUtils.setBitmapOrHide(collapseLayout, AppResources.IdRes.emoji_icon_last, bitmap, View.GONE);
        }

        // setContent replaces the standard collapsed template with the filled custom layout.
        builder.setContent(collapseLayout);
        return builder;
    }
}
