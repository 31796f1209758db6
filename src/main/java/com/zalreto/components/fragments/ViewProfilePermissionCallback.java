/*
 * Permission-result callback that passes the results map on to the view-profile fragment's
 * onPermissionResult.
 */
package com.zalreto.components.fragments;

import java.util.HashMap;

import com.zalreto.permissions.ResultCallback;

final class ViewProfilePermissionCallback implements ResultCallback {
	private final ViewProfileFragment fragment;
	
	private ViewProfilePermissionCallback(ViewProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	public static ResultCallback create(ViewProfileFragment fragment) {
		return new ViewProfilePermissionCallback(fragment);
	}

	@Override
	public void onResult(HashMap results) {
		// The map is handed over as the same object, without being read here.
		fragment.onPermissionResult(results);
	}
}
