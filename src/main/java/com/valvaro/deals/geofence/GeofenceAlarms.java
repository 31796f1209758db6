package com.valvaro.deals.geofence;

import android.content.Context;

/**
 * Alarm scheduling is disabled; both methods do nothing.
 */
public class GeofenceAlarms {
	
	public static void setAlarm(Context context, long timePeriodInSecs) {
	}
	
	public static void cancelAlarm(Context context) {
	}
	
	
}
