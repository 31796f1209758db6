/*
 * Builds an expanded notification with an optional emoji and up to three call-to-action slots,
 * each a clickable layout with text and a logo. buildNotification fills the layout through the
 * overridden createViews, chooses which slots to fill or hide from the length of the
 * call-to-action array, and ends in attachViews. Every add method writes an action type and action
 * data into the one Intent passed in, then creates that slot's PendingIntent. That Intent is
 * therefore state shared across slots, and each PendingIntent is created right after its own
 * extras are written.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.expanded.FlashExpandedNotificationData;

public class FlashExpandedRenderer extends ExpandedNotificationRenderer<FlashExpandedNotificationData> {
    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final FlashExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final RemoteViews expandedView = createViews(R.layout.tz_expanded_cta_notification, notificationData);
        // A null array and an empty array both hide the first emoji slot.
        if (notificationData.getEmojiIcon() == null || notificationData.getEmojiIcon().length == 0) {
            RemoteViewUtils.setVisibility(expandedView, R.id.emoji_icon_first, View.GONE);
        } else if (notificationData.getEmojiIcon().length == 1) {
            // Only index 0 is read. GONE is the visibility setBitmapOrHide is given for this slot.
            final EmojiIcon emojiIcon = notificationData.getEmojiIcon()[0];
            final Bitmap emojiBitmap = NotificationUtils.loadEmojiBitmap(emojiIcon);
            RemoteViewUtils.setBitmapOrHide(expandedView, R.id.emoji_icon_first, emojiBitmap, View.GONE);
        }
        // Slots are mapped by count: 0 hides all three layouts; 1 fills slot 1; 2 fills slots 1
        // and 3 and hides slot 2; 3 or more fill all three from indices 0 to 2. For example, two
        // actions [A, B] put A in cta1 and B in cta3, with the middle layout gone.
        if (notificationData.getCallToActions() == null || notificationData.getCallToActions().length == 0) {
            RemoteViewUtils.setVisibility(expandedView, R.id.cta1_layout, View.GONE);
            RemoteViewUtils.setVisibility(expandedView, R.id.cta2_layout, View.GONE);
            RemoteViewUtils.setVisibility(expandedView, R.id.cta3_layout, View.GONE);
        } else if (notificationData.getCallToActions().length == 1) {
            addCta1(notificationData, expandedView, intent);
            RemoteViewUtils.setVisibility(expandedView, R.id.cta2_layout, View.GONE);
            RemoteViewUtils.setVisibility(expandedView, R.id.cta3_layout, View.GONE);
        } else if (notificationData.getCallToActions().length == 2) {
            addCta1(notificationData, expandedView, intent);
            addCta3FromSecondCta(notificationData, expandedView, intent);
            RemoteViewUtils.setVisibility(expandedView, R.id.cta2_layout, View.GONE);
        } else {
            // Any length of three or more lands here, and entries beyond index 2 are not shown.
            addCta1(notificationData, expandedView, intent);
            addCta2(notificationData, expandedView, intent);
            addCta3(notificationData, expandedView, intent);
        }
        return attachViews(builder, expandedView, notificationData);
    }

    /**
     * Differs from the base createViews in two ways: the default drawable is the news circle icon
     * instead of the launcher icon, and the time view is left untouched.
     */
    @Override
    RemoteViews createViews(@LayoutRes final int headsUpViewId,
                            final FlashExpandedNotificationData notificationData) {
        final Bitmap logoBitmap = NotificationUtils.loadIcon(notificationData.getNotificationIcon());
        final RemoteViews headsUpRemoteView = new RemoteViews(ZalretoApplication.getInstanceContext().getPackageName(), headsUpViewId);
        final int resourceId = AppUtils.getProviderIdOrDefault(R.drawable.tz_ic_notif_news_circle);
        RemoteViewUtils.setImageResourceOrBitmap(headsUpRemoteView, R.id.icon, resourceId, logoBitmap);
        RemoteViewUtils.setText(headsUpRemoteView, R.id.title, notificationData.getTitle());
        RemoteViewUtils.setText(headsUpRemoteView, R.id.content, notificationData.getContent());
        return headsUpRemoteView;
    }


    /**
     * Needs at least two call-to-actions, since it reads index 1. buildNotification calls it only
     * when the array has three or more entries.
     */
    private void addCta2(final FlashExpandedNotificationData notificationData, final RemoteViews expandedView, final Intent intent) {
        final CallToAction calltoAction = notificationData.getCallToActions()[1];
        RemoteViewUtils.setText(expandedView, R.id.cta2_text, calltoAction.getText());
        final Bitmap bitmap = NotificationUtils.loadCallToActionBitmap(calltoAction);
        RemoteViewUtils.setBitmapOrHide(expandedView, R.id.cta2_logo, bitmap, View.GONE);
        // The extras are written into the shared Intent just before createPendingIntent, so this
        // slot's PendingIntent is built while the Intent holds this slot's values. Later add calls
        // overwrite those values.
        NotificationUtils.putActionType(intent, 3);
        NotificationUtils.putActionData(intent, notificationData.getCallToActions()[1].getIntentAction());
        expandedView.setOnClickPendingIntent(R.id.cta2_layout, NotificationUtils.createPendingIntent(intent));
    }

    /**
     * Fills the third slot from index 2 with action type 4. It is called only when there are at
     * least three actions, and always after addCta1 and addCta2.
     */
    private void addCta3(final FlashExpandedNotificationData notificationData, final RemoteViews expandedView, final Intent intent) {
        final CallToAction calltoAction = notificationData.getCallToActions()[2];
        RemoteViewUtils.setText(expandedView, R.id.cta3_text, calltoAction.getText());
        final Bitmap bitmap = NotificationUtils.loadCallToActionBitmap(calltoAction);
        RemoteViewUtils.setBitmapOrHide(expandedView, R.id.cta3_logo, bitmap, View.GONE);
        NotificationUtils.putActionType(intent, 4);
        NotificationUtils.putActionData(intent, notificationData.getCallToActions()[2].getIntentAction());
        expandedView.setOnClickPendingIntent(R.id.cta3_layout, NotificationUtils.createPendingIntent(intent));
    }

    /**
     * Fills the first slot from index 0 with action type 6. It runs for every non-empty array and
     * always before the other add methods, so its extras are the first written and later
     * overwritten.
     */
    private void addCta1(final FlashExpandedNotificationData notificationData, final RemoteViews expandedView, final Intent intent) {
        final CallToAction calltoAction = notificationData.getCallToActions()[0];
        RemoteViewUtils.setText(expandedView, R.id.cta1_text, calltoAction.getText());
        final Bitmap bitmap = NotificationUtils.loadCallToActionBitmap(calltoAction);
        RemoteViewUtils.setBitmapOrHide(expandedView, R.id.cta1_logo, bitmap, View.GONE);
        NotificationUtils.putActionType(intent, 6);
        NotificationUtils.putActionData(intent, notificationData.getCallToActions()[0].getIntentAction());
        expandedView.setOnClickPendingIntent(R.id.cta1_layout, NotificationUtils.createPendingIntent(intent));
    }

    // Shows the second call to action in the third slot.
    private void addCta3FromSecondCta(final FlashExpandedNotificationData notificationData, final RemoteViews expandedView, final Intent intent) {
        // Reads index 1 but writes to the cta3 views and cta3_layout. It uses action type 3, the
        // same as addCta2, so in the two-action case the second action keeps that type while
        // appearing in the third slot.
        final CallToAction calltoAction = notificationData.getCallToActions()[1];
        RemoteViewUtils.setText(expandedView, R.id.cta3_text, calltoAction.getText());
        final Bitmap bitmap = NotificationUtils.loadCallToActionBitmap(calltoAction);
        RemoteViewUtils.setBitmapOrHide(expandedView, R.id.cta3_logo, bitmap, View.GONE);
        NotificationUtils.putActionType(intent, 3);
        NotificationUtils.putActionData(intent, notificationData.getCallToActions()[1].getIntentAction());
        expandedView.setOnClickPendingIntent(R.id.cta3_layout, NotificationUtils.createPendingIntent(intent));
    }
}
