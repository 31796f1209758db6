/*
 * Alarm receiver that does no work of its own. Each broadcast is logged and starts
 * PeriodicAlarmTaskSchedulerService, which walks the periodic tasks.
 */
package com.zalreto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;

public class PeriodicAlarmTaskReceiver extends BroadcastReceiver {
    private final String TAG = PeriodicAlarmTaskReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.d(TAG, "PeriodicAlarmTaskReceiver alarm broadcast received");

        // The intent is built on the application context, not the receiver's context, and is
        // started from there.
        Intent periodicTaskSchedulerServiceIntent = new Intent(ZalretoApplication.getInstanceContext(), PeriodicAlarmTaskSchedulerService.class);
        ZalretoApplication.getInstanceContext().startService(periodicTaskSchedulerServiceIntent);

    }
}
