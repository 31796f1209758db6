package com.zalreto.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.zalreto.utilities.Logger;

public class GcmWakefulReceiver extends WakefulBroadcastReceiver {
    private static final String TAG = GcmWakefulReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Explicitly specify that GcmMessageService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmMessageService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        Logger.d(TAG, "GCM Received");
        // Holds a wake lock until GcmMessageService releases it; the component is set explicitly
        // so only that service gets the intent.
        startWakefulService(context, (intent.setComponent(comp)));
        // Result OK tells an ordered broadcast sender the message was handled.
        setResultCode(Activity.RESULT_OK);

    }
}
