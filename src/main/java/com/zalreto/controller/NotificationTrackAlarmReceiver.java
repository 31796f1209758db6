/*
 * On each broadcast, asks the signup notification helper whether to notify. If it says yes, starts
 * SignupNotificationService, which chooses and shows the stage notification.
 */
package com.zalreto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;

public class NotificationTrackAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        if(ZalretoApplication.getInstance().getProviderComponent().signupNotificationHelper().shouldNotify()) {

            Intent signUpNotificationServiceIntent = new Intent(ZalretoApplication.getInstanceContext(), SignupNotificationService.class);
            ZalretoApplication.getInstanceContext().startService(signUpNotificationServiceIntent);
        }
    }
}
