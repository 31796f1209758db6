package com.valvaro.deals.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Geofence transitions are handled by {@link GeofenceTransitionService} instead.
 */
@Deprecated
public class GeofenceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

	}

}
