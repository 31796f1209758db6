/*
 * Routes each incoming service intent to one of three overridable hooks that subclasses fill in.
 * An integer "action_type" extra is checked first, a string "action" extra next, and any other
 * intent goes to the plain intent hook. Intents that are null or carry no extras are logged and
 * otherwise dropped.
 */
package com.zalreto.utilities.notificationFramework.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;

public class BaseNotificationService extends IntentService {
	private static final String TAG = BaseNotificationService.class.getName();

	public BaseNotificationService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		log("Service started: " + intent);
		if (intent != null && intent.getExtras() != null) {
			if (intent.getExtras().containsKey("action_type")) {
				handleActionType(intent.getIntExtra("action_type", -1), intent);
			} else if (intent.getExtras().containsKey("action")) {
				// The action string defaults to empty, so a subclass switch treats a missing value
				// as an unknown action.
				handleAction(intent.getExtras().getString("action", ""), intent.getExtras());
			} else {
				handleIntent(intent);
			}
		}
	}

	protected void handleIntent(@NonNull Intent intent) {

	}

	protected void handleAction(@NonNull String action, @NonNull Bundle bundle) {

	}

	protected void handleActionType(int actionType, @NonNull Intent intent) {

	}

	protected static void log(Object msg) {
		Logger.log(TAG, msg);
	}
}
