// Stand-in for the MoEngage SDK's com.moengage.MoEngageGeofence (SDK not served): MoEngage geofencing is a service not rebuilt here, so transitions are only logged.
package com.moengage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MoEngageGeofence {

    private static MoEngageGeofence instance;

    private final GeofenceHandler handler = new GeofenceHandler();

    public static synchronized MoEngageGeofence getInstance() {
        if (instance == null) {
            instance = new MoEngageGeofence();
        }
        return instance;
    }

    public GeofenceHandler getHandler(Context context) {
        return handler;
    }

    public static class GeofenceHandler {

        public void handleGeofenceIntent(Context context, Intent intent) {
            Log.d("MoEGeofence", "geofence transition: " + intent);
        }
    }
}
