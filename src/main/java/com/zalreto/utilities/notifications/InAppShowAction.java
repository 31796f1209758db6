package com.zalreto.utilities.notifications;

import android.support.v4.app.af;

import com.zalreto.db.InAppNotificationStore;
import com.zalreto.ui.inappnotification.model.NotificationConfig;

import i.d.c_2;

/**
 * Final consumer that records the campaign before showing it, so that later lookups skip it.
 */
final class InAppShowAction implements c_2 {

    private final af fragmentManager;

    private InAppShowAction(af fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static c_2 create(af fragmentManager) {
        return new InAppShowAction(fragmentManager);
    }

    @Override
    public void call(Object object) {
        NotificationConfig.NotificationData notificationData = (NotificationConfig.NotificationData) object;
        // Null means no eligible campaign, so nothing is shown.
        if (notificationData != null) {
            InAppNotificationStore.insertCampaign(String.valueOf(notificationData.campaignId));
            InAppNotificationManager.showDialog(fragmentManager, notificationData);
        }
    }

}
