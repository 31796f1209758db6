/*
 * Takes geofence transition intents on the IntentService worker thread and passes each one to the
 * handler that MoEngageGeofence supplies. Any Throwable is swallowed, including a missing class,
 * and is logged only in debug builds.
 */
package com.moe.pushlibrary;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.moe.pushlibrary.utils.DebugFlags;
import com.moengage.MoEngageGeofence;

public class GeofenceIntentService extends IntentService {

    private static final boolean debugLogging = DebugFlags.isDebugEnabled();

    public GeofenceIntentService() {
        // The string passed to IntentService names its worker thread.
        super("geo-fence-transitions-service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The geofence module may be missing; its absence is caught below
            MoEngageGeofence.getInstance()
                    .getHandler(getApplicationContext())
                    .handleGeofenceIntent(getApplicationContext(), intent);
        } catch (Throwable throwable) {
            if (debugLogging)
                Log.e(PushHelper.LOG_TAG, "Class definition not found");
        }

    }
}
