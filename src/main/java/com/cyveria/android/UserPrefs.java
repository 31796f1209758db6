package com.cyveria.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPrefs {

	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;
	private static boolean cleared = false;

	/**
	 * Initialise the Shared Preferences
	 */
	public UserPrefs(Context context) {
		// Once cleared, the constructor builds nothing until reset, so all setters are skipped and
		// getters return their defaults.
		if (!cleared && prefs == null)
			prefs = context.getSharedPreferences("cyveria_userdetails",
					Context.MODE_PRIVATE);
		if (!cleared && editor == null)
			editor = prefs.edit();
	}

	protected static String getCampaignString(String campaignId) {
		return getString("appcampaign_" + campaignId);
	}

	protected static void reset(Context context) {
		cleared = false;
		new UserPrefs(context);
	}

	static void setInt(String key, int value) {
		if (editor != null) {
			editor.putInt(key, value);
			editor.apply();
		}
	}

	static void setLong(String key, long value) {
		if (editor != null) {
			editor.putLong(key, value);
			editor.apply();
		}
	}

	static void setString(String key, String value) {
		if (editor != null) {
			editor.putString(key, value);
			editor.apply();
		}
	}

	static void setBoolean(String key, boolean value) {
		if (editor != null) {
			editor.putBoolean(key, value);
			editor.apply();
		}
	}

	protected static boolean isCampaignDetailsReady() {
		// Like the other getters this returns the default when the preferences are
		// not set up.
		if (prefs != null)
			return prefs.getBoolean("iscampaigndetailsready", false);
		else
			return false;
	}

	protected static int getLaunchesCount() {
		if (prefs != null)
			return prefs.getInt("launchescount", 0);
		else
			return 0;
	}

	public static String getString(String key) {
		if (prefs != null)
			return prefs.getString(key, null);
		else
			return null;
	}

	static long getLong(String key) {
		if (prefs != null)
			return prefs.getLong(key, -1);
		return -1;
	}

	/**
	 * Uses a synchronous commit so the clear is written before the references are dropped.
	 */
	protected static void clearAll() {
		cleared = true;
		if (editor != null) {
			editor.clear();
			editor.commit();
			prefs = null;
			editor = null;
		}
	}

	public static boolean getBoolean(String key) {
		if (prefs != null)
			return prefs.getBoolean(key, false);
		else
			return false;
	}

	static void remove(String key) {
		if (editor != null) {
			editor.remove(key);
			editor.apply();
		}
	}
}
