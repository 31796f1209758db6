package com.valvaro.deals.geofence;

import android.content.Context;
import android.content.res.Resources;

import app.deals.res.R;

/**
 * Maps geofencing status codes to user-readable strings; codes not listed fall back to the
 * unknown-error text.
 */
public class GeofenceErrors {
	
	/**
	 * Sets up the error message text, given an error code.
	 * 
	 * @param errorCode : int error code
	 * 
	 * @return String describing the error code
	 */
	public static String getErrorMessage(Context context, int errorCode) {
		Resources mResources = context.getResources();
		switch (errorCode) {
			case 1000 :
				// Geofence service is not available now
				return mResources.getString(R.string.tz_geofence_not_available);
			case 1001 :
				// Your app has registered too many geofences
				return mResources
					.getString(R.string.tz_geofence_too_many_geofences);
			case 1002 :
				// You have provided too many PendingIntents to the addGeofences() call
				return mResources
					.getString(R.string.tz_geofence_too_many_pending_intents);
			default :
				// An unknown error.
				return mResources.getString(R.string.tz_unknown_geofence_error);
		}
	}

	/**
	 * Private so the class is used only through its static method.
	 */
	private GeofenceErrors() {
		super();
	}
}
