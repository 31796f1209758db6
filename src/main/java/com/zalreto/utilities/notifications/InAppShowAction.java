/*
 * Final step of the in-app stream, run on the main thread. For a non-null campaign it stores the
 * campaign id, then shows the dialog through the fragment manager captured at creation. The id is
 * stored first, so later lookups skip this campaign even if no dialog ends up shown.
 */
package com.zalreto.utilities.notifications;

import android.support.v4.app.FragmentManager;

import com.zalreto.db.InAppNotificationStore;
import com.zalreto.ui.inappnotification.model.NotificationConfig;

import rx.functions.Action1;

final class InAppShowAction implements Action1 {

    private final FragmentManager fragmentManager;

    private InAppShowAction(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static Action1 create(FragmentManager fragmentManager) {
        return new InAppShowAction(fragmentManager);
    }

    @Override
    public void call(Object object) {
        NotificationConfig.NotificationData notificationData = (NotificationConfig.NotificationData) object;
        if (notificationData != null) {
            InAppNotificationStore.insertCampaign(String.valueOf(notificationData.campaignId));
            InAppNotificationManager.showDialog(fragmentManager, notificationData);
        }
    }

}
