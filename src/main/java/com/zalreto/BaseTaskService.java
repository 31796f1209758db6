/*
 * Stops the task service without restart when it is started with a null intent; GcmTaskService
 * handles every other start.
 */
package com.zalreto;

import android.content.Intent;

import com.google.android.gms.gcm.GcmTaskService;

public abstract class BaseTaskService extends GcmTaskService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
