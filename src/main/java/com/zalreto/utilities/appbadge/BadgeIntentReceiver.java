/*
 * Receives a broadcast and only logs that an intent arrived, changing no badge state.
 */
package com.zalreto.utilities.appbadge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.utilities.Logger;

public class BadgeIntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        Logger.debug(getClass().getName(), "Intent Received");
	}
}
