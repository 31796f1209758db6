package com.valvaro;

/**
 * Permission names.
 *
 */
public final class PermissionNames {

	/**
	 * Permission name constants
	 */
	public static final class Permissions {
		/**
		 * Receive push notifications
		 */
		public static final String c2dMessage = ""+BuildConfig.APPLICATION_ID+".permission.C2D_MESSAGE";

		/**
		 * Permission string spelled out in full.
		 */
		public static final String interactAcrossUsers = "android.permission.INTERACT_ACROSS_USERS_FULL";
	}
}
