/*
 * Acts on screen events for the data card only while the card or its segment is enabled in
 * DataCardPrefs. Screen on starts the notification service. Screen off starts the USSD balance
 * service if the last automatic USSD run is more than four hours old, or if the data balance is
 * unknown (-1), a balance USSD exists and none is running.
 */
package com.zalreto.datacard.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.zalreto.controller.ScoreServiceLauncher;
import com.zalreto.controller.UserManager;
import com.zalreto.datacard.service.DataCardNotificationService;
import com.zalreto.datacard.service.DataCardUSSDService;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.Logger;

import java.util.Calendar;

public class ScreenStateHandler implements ScoreServiceLauncher {

    private static final String TAG = ScreenStateHandler.class.getName();

    @Override
    public void start(Context context) {

        Logger.log(TAG, "data card screen on");

        if (DataCardPrefs.getInstance().isDataCardEnabled() || DataCardPrefs.getInstance().isDataCardSegmentTurnedOn()) {
            context.startService(new Intent(context, DataCardNotificationService.class));
        }

    }

    @Override
    public void stop(Context context) {

        Logger.log(TAG, "data card screen off");

        if (DataCardPrefs.getInstance().isDataCardEnabled() || DataCardPrefs.getInstance().isDataCardSegmentTurnedOn()) {

            // A missing timestamp yields -1, so the elapsed time exceeds four hours and the first
            // screen-off starts a run.
            long lastUssdTime = PreferenceStore.getInstance().getLong("lastAutoUSSDTimeStamp", -1);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            DataCardPrefs dataCardPrefs = DataCardPrefs.getInstance();
            if ( (currentTime - lastUssdTime > DateUtils.HOUR_IN_MILLIS*4) || (dataCardPrefs.getDataBalance() == -1 && dataCardPrefs
                    .hasDataBalanceUssd() && !dataCardPrefs.isUssdRunning())) {
                context.startService(new Intent(context, DataCardUSSDService.class));
            }
        }


    }
}
