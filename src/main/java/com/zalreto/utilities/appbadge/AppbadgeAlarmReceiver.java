/*
 * Clears the app badge when the broadcast arrives; an exception from logging or clearing is caught
 * and logged rather than thrown.
 */
package com.zalreto.utilities.appbadge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalreto.utilities.Logger;

public class AppbadgeAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Logger.debug(getClass().getName(), "AppbadgeAlarmReceiver triggered");	
			BadgeHelper.clearBadges();
		} catch (Exception e) {
			// String.valueOf turns a null message into "null".
			Log.e(getClass().getName(), String.valueOf(e.getMessage()), e);
		}		
	}
}
