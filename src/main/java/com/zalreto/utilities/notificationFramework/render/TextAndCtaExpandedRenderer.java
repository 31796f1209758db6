/*
 * Builds an expanded notification with text and up to two call-to-action buttons.
 * buildNotification fills the base layout, then branches on the action array length: none hides
 * both button layouts, one fills the first and hides the second, and two or more fill both from
 * indices 0 and 1. Each button's click target comes from the same Intent. That Intent is rewritten
 * with the button's action type and data just before its PendingIntent is created, then passed to
 * attachViews.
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
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.expanded.TextAndCtaExpandedNotificationData;

public class TextAndCtaExpandedRenderer extends ExpandedNotificationRenderer<TextAndCtaExpandedNotificationData> {
    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final TextAndCtaExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final RemoteViews expandedView = createViews(R.layout.tz_expanded_text_cta_notification, notificationData);
        // A null array and an empty array are treated the same way: both button layouts are
        // hidden.
        if (notificationData.getCallToActions() == null || notificationData.getCallToActions().length == 0) {
            RemoteViewUtils.setVisibility(expandedView, R.id.cta1_layout, View.GONE);
            RemoteViewUtils.setVisibility(expandedView, R.id.cta2_layout, View.GONE);
        } else if (notificationData.getCallToActions().length == 1) {
            // A single action goes on cta1_layout with action type 3, the same type the two-action
            // branch gives the first button.
            final CallToAction calltoAction = notificationData.getCallToActions()[0];
            RemoteViewUtils.setText(expandedView, R.id.cta1_text, calltoAction.getText());
            final Bitmap bitmap = NotificationUtils.loadCallToActionBitmap(calltoAction);
            RemoteViewUtils.setBitmapOrHide(expandedView, R.id.cta1_logo, bitmap, View.GONE);
            RemoteViewUtils.setVisibility(expandedView, R.id.cta2_layout, View.GONE);
            NotificationUtils.putActionType(intent, 3);
            NotificationUtils.putActionData(intent, notificationData.getCallToActions()[0].getIntentAction());
            expandedView.setOnClickPendingIntent(R.id.cta1_layout, NotificationUtils.createPendingIntent(intent));
        } else if (notificationData.getCallToActions().length >= 2) {
            final CallToAction calltoAction1 = notificationData.getCallToActions()[0];
            RemoteViewUtils.setText(expandedView, R.id.cta1_text, calltoAction1.getText());
            final Bitmap bitmap1 = NotificationUtils.loadCallToActionBitmap(calltoAction1);
            RemoteViewUtils.setBitmapOrHide(expandedView, R.id.cta1_logo, bitmap1, View.GONE);
            final CallToAction calltoAction2 = notificationData.getCallToActions()[1];
            RemoteViewUtils.setText(expandedView, R.id.cta2_text, calltoAction2.getText());
            final Bitmap bitmap2 = NotificationUtils.loadCallToActionBitmap(calltoAction2);
            RemoteViewUtils.setBitmapOrHide(expandedView, R.id.cta2_logo, bitmap2, View.GONE);
            // Order matters: the first button's extras are written and its PendingIntent is
            // created before the Intent is overwritten with type 4 and the second action's data.
            NotificationUtils.putActionType(intent, 3);
            NotificationUtils.putActionData(intent, notificationData.getCallToActions()[0].getIntentAction());
            expandedView.setOnClickPendingIntent(R.id.cta1_layout, NotificationUtils.createPendingIntent(intent));
            NotificationUtils.putActionType(intent, 4);
            NotificationUtils.putActionData(intent, notificationData.getCallToActions()[1].getIntentAction());
            expandedView.setOnClickPendingIntent(R.id.cta2_layout, NotificationUtils.createPendingIntent(intent));
        }
        return attachViews(builder, expandedView, notificationData);
    }
}
