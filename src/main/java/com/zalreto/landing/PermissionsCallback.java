/*
 * ResultCallback bound to one LandingActivity; each onResult forwards the raw HashMap it receives,
 * unchanged, to the activity's onPermissionResult, and create is the only factory.
 */
package com.zalreto.landing;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class PermissionsCallback implements ResultCallback {

	private final LandingActivity activity;

	private PermissionsCallback(LandingActivity activity) {
		this.activity = activity;
	}

	public static ResultCallback create(LandingActivity activity){
		return  new PermissionsCallback(activity);
	}

	@Override
	public void onResult(HashMap hashMap) {
		activity.onPermissionResult(hashMap);
	}

}
