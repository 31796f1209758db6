package com.zalreto.datacard.service;

import android.app.IntentService;
import android.content.Intent;

import com.zalreto.datacard.usage.DataCardAlerts;

/**
 * Runs when the screen turns on for a data card user: refreshes the sticky balance notification
 * and posts a data card alert when one is due.
 */
public class DataCardNotificationService extends IntentService {

    public DataCardNotificationService() {
        super(DataCardNotificationService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (DataCardAlerts.shouldShowSystemNotification()) {
            DataCardAlerts.showStickyNotification();
        }
        if (DataCardAlerts.isDataCardReminderDue()) {
            DataCardAlerts.showDataCardAlert(this);
        }
    }
}
