/*
 * Keeps the signed-in user's profile, access token, last known location and stored app version,
 * split across the application's SharedPreferences and the PreferenceStore. The profile is held as
 * Gson JSON and cached in memory. reload fills two in-memory profiles, the regular one and a
 * separate V3 one, from SharedPreferences, and getUserInfo serves the regular cache. saveLogin and
 * saveUserInfo write both stores, while cacheUserInfo writes only PreferenceStore. logout removes
 * the login keys, cab flags and many PreferenceStore entries, and also cancels related
 * notifications, services and scheduled work.
 */
package com.zalreto.controller;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.datacard.usage.DataCardAlerts;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.notification.shoppingassistant.ShoppingAssistantLauncher;
import com.zalreto.notification.shoppingassistant.ShoppingWizardService;
import com.zalreto.utilities.CricketStickyManager;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.anaylser.senderrules.SmsController;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modularity.cabs.CabsDataSyncService;
import modularity.cabs.RideLocationsDatabase;

/**
 * Singleton class for managing the user info. Uses shared preferences
 * to store the user info data in JSON form.
 */
public class UserManager {
    /**
     * Key for the V3 profile JSON, which loadV3UserInfo reads into v3UserInfo and clearV3UserInfo
     * deletes.
     */
    private static final String USER_INFO_V3_KEY = "USERINFO_V3";
    private static final String USER_INFO_KEY = "user_info";
    private static final String APP_VERSION_KEY = "user_app_version";
    public static final String LOCATION_KEY = "user_location";
    public static final String LOCATION_UPDATED_KEY = "user_location_last_updated";
    /**
     * getStoredAppVersion returns this when no version has been saved, so isAppVersionChanged is
     * true until saveAppVersion runs, unless the current version code is itself -1.
     */
    public static final int INVALID_VERSION = -1;

    private GsonBuilder gsonBuilder;
    private SharedPreferences prefs;

    private static UserManager instance;
    /**
     * Set by reload and saveUserInfo and cleared by logout; when it is null, getUserInfo parses
     * SharedPreferences again.
     */
    private UserInfo userInfo;
    private UserInfo v3UserInfo;

    public static boolean forceRefresh=false;

    private UserManager() {
        reload();
    }

    /**
     * Fetches the Gson builder and SharedPreferences from the application and rebuilds both cached
     * profiles from the stored JSON, dropping whatever was cached before.
     */
    public void reload() {
        gsonBuilder = ZalretoApplication.getInstance().getGsonBuilder();
        prefs = ZalretoApplication.getInstance().getSharedPreferences();
        v3UserInfo = loadV3UserInfo();
        userInfo = loadUserInfo();
    }

    /**
     * Creates the instance lazily; the constructor calls reload, so the application instance must
     * already exist on the first call.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserInfo loadV3UserInfo() {
        if (hasV3UserInfo()) {
            String strAccessBody = prefs.getString(USER_INFO_V3_KEY, null);
            Gson gson = gsonBuilder.create();
            return gson.fromJson(strAccessBody, UserInfo.class);
        } else {
            return null;
        }
    }

    /**
     * True only when the key exists and holds a non-null string.
     */
    public boolean hasV3UserInfo() {
        return prefs.contains(USER_INFO_V3_KEY)
                && prefs.getString(USER_INFO_V3_KEY, null) != null;
    }

    public void clearV3UserInfo() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(USER_INFO_V3_KEY);
        // commit writes synchronously before the cached V3 profile is cleared.
        editor.commit();
        v3UserInfo = null;
    }
    public UserInfo getV3UserInfo() {
        return v3UserInfo;
    }

    private UserInfo loadUserInfo() {
        UserInfo u = null;
        if (hasUserInfo()) {
            String strAccessBody = prefs.getString(USER_INFO_KEY, null);
            Gson gson = gsonBuilder.create();
            u = gson.fromJson(strAccessBody, UserInfo.class);
        }
        return u;
    }

    public boolean hasUserInfo() {
        return prefs.contains(USER_INFO_KEY)
                && prefs.getString(USER_INFO_KEY, null) != null;
    }
    /**
     * Reads PreferenceStore rather than SharedPreferences, so it is true after cacheUserInfo even
     * when hasUserInfo is false.
     */
    public boolean hasUserInfoInStore(){

        return PreferenceStore.getInstance().getString(USER_INFO_KEY,null) != null ;
    }
    /**
     * When the cache is null, it re-parses SharedPreferences on every call without storing the
     * result; after logout the key is gone, so this returns null.
     */
    public UserInfo getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        } else {
            return loadUserInfo();
        }
    }

    /**
     * Saves all user info returned after login
     */
    public void saveLogin(UserInfo userInfo, String authToken) {
        saveUserInfo(userInfo);
        // Records the current version code, so isAppVersionChanged stays false until the installed
        // version changes.
        saveAppVersion();

        SharedPreferences.Editor editor = prefs.edit();
        // The token goes to both stores; this commit is synchronous, while saveUserInfo uses
        // apply.
        editor.putString("zalreto_access_token", authToken);
        editor.commit();

        PreferenceStore.getInstance().putString("zalreto_access_token", authToken);
    }

    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        String aUserInfo = gsonBuilder.create().toJson(userInfo);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_INFO_KEY, aUserInfo);
        // apply writes to disk in the background, but SharedPreferences shows the new value in
        // memory at once, so the loadUserInfo call right after reads this JSON.
        editor.apply();
        PreferenceStore.getInstance().putString(USER_INFO_KEY, aUserInfo);
        // Reload from the stored JSON rather than keeping the passed-in object
        this.userInfo = loadUserInfo();
    }

    /***
     * Caches the user info and access token in the preference store only,
     * without touching the shared preferences.
     */
    public void cacheUserInfo(UserInfo userInfo, String access_token) {
        // Writes only to PreferenceStore; getUserInfo, hasUserInfo and getAccessToken read
        // SharedPreferences and do not see these values, but hasUserInfoInStore does.
        String aUserInfo = gsonBuilder.create().toJson(userInfo);
        PreferenceStore.getInstance().putString(USER_INFO_KEY, aUserInfo);
        PreferenceStore.getInstance().putString("zalreto_access_token", access_token);
    }

    public boolean logout() {
        try {

            // With no cached profile, nothing is cleared and false is returned.
            if (userInfo == null) {
                return false;
            }
            SmsController.resetLastSmsId();

            SharedPreferences.Editor editor = prefs.edit();
            // Removes the profile, token and cab-booking flags from SharedPreferences; commit
            // makes the removal synchronous.
            editor.remove("user_info");
            editor.remove("zalreto_access_token");
            editor.remove("ride_booked");
            editor.remove("cab_data_synced");
            editor.remove("is_offline_cab_enabled");
            editor.commit();

            // Cancels the scheduled cab sync task by its tag and service class.
            cancelCabsDataSync();

            // Clears PreferenceStore entries for the cricket and data-card sticky notifications,
            // cached JSON, blink and scroll flags, and ride-provider connection flags.
            PreferenceStore.getInstance().remove("user_info");
            PreferenceStore.getInstance().remove("system_notification_bar_for_cricket");
            PreferenceStore.getInstance().remove("system_notification_bar_for_data_card");
            PreferenceStore.getInstance().remove("system_notification_bar_cricket_view_segment");
            PreferenceStore.getInstance().remove("system_notification_bar_datacard_view_segment");
            PreferenceStore.getInstance().remove("last_cricket_schedule_update");
            CricketStickyManager.clearCricketCache();
            DataCardAlerts.cancelStickyNotification();
            DataCardAlerts.cancelRechargeReminderNotification();
            PreferenceStore.getInstance().remove("hamburger_rbd_json");
            PreferenceStore.getInstance().remove("landing_rbd_json");
            PreferenceStore.getInstance().remove("cabs_rbd_json");
            PreferenceStore.getInstance().remove("Media_Blink_Dot_Clicked");
            PreferenceStore.getInstance().remove("scroll_initial");
            PreferenceStore.getInstance().remove("Media_Blink_Dot_Clicked");
            PreferenceStore.getInstance().remove("uber_connected");
            PreferenceStore.getInstance().remove("ola_connected");
            PreferenceStore.getInstance().remove("jugnoo_connected");


            ReferrerRepository.getInstance().clearInstance();

            PreferenceStore.getInstance().remove("suspicious_user");

            // Stops the shopping assistant service and its launcher using the application context.
            ZalretoApplication.getInstanceContext().stopService(new Intent(ZalretoApplication.getInstanceContext(), ShoppingWizardService.class));
            ShoppingAssistantLauncher.stop(ZalretoApplication.getInstanceContext());

            userInfo = null;
            clearCabsData();
            UserRecentSearchDao.clearAll();
        } catch (Exception e) {
            // An exception in any step above is logged and the method still returns true; the
            // steps after the failing one, including clearing userInfo, do not run.
            Logger.logException(e);
        }
        return true;
    }

    private void clearCabsData() {
        // Builds a new RideLocationsDatabase only to clear its stored localities.
        RideLocationsDatabase ridesDao = new RideLocationsDatabase();
        ridesDao.clearLocalities();
    }

    private void cancelCabsDataSync() {
        GcmNetworkManager mGcmNetworkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());
        mGcmNetworkManager.cancelTask("cabs_data_sync", CabsDataSyncService.class);
    }

    public String getAccessToken() {
        // Reads only SharedPreferences; null before login and after logout.
        return prefs.getString("zalreto_access_token", null);
    }

    public int getSuspiciousUserCount() {
        // The count lives in PreferenceStore and is 0 when absent; logout removes it.
        if (PreferenceStore.getInstance().contains("suspicious_user")) {
            return PreferenceStore.getInstance().getInt("suspicious_user", 0);
        } else {
            return 0;
        }
    }

    public void resetUserInfo() {
        // Clears only the V3 profile; the regular profile and the access token stay.
        clearV3UserInfo();
    }

    /************************************************* Location Handling ************************************************/

    public String serializeLocation(UserLocation userLocation) {
        // Builds a fresh Gson from the shared builder on each call, so the builder's configuration
        // applies to locations too.
        Gson gson = gsonBuilder.create();
        return gson.toJson(userLocation);
    }

    public UserLocation deserializeLocation(String locationJson) {
        Gson gson = gsonBuilder.create();
        return gson.fromJson(locationJson, UserLocation.class);
    }

    /***
     * Saves locations in preferences; Also saves the last update time
     */
    public void saveLocation(UserLocation userLocation) {
        String aUserLocation = serializeLocation(userLocation);
        // Saves the JSON together with the save time in epoch milliseconds under
        // LOCATION_UPDATED_KEY.
        PreferenceStore.getInstance().putString(LOCATION_KEY, aUserLocation);
        PreferenceStore.getInstance().putLong(LOCATION_UPDATED_KEY, System.currentTimeMillis());
    }

    /***
     * Gets the locally saved user location
     */
    public UserLocation getLocation() {
        String location = PreferenceStore.getInstance().getString(LOCATION_KEY, null);

        // A missing or empty string gives null; otherwise the JSON is parsed.
        if (!TextUtils.isEmpty(location)) {
            return deserializeLocation(location);
        } else {
            return null;
        }
    }

    /***
     * Gets the saved locality from the saved address
     */
    public String getLocality() {
        // Returns the second comma-separated part of formattedAddress, e.g. "a, b, c" gives " b"
        // with its leading space kept; a single part returns the whole address.
        if (getLocation() == null) return null;
        String locality = null, formattedAddress = UserManager.getInstance().getLocation().formattedAddress;
        if (!TextUtils.isEmpty(formattedAddress)) {
            String[] addressArray = formattedAddress.split(",");
            locality = addressArray.length >= 2 ? addressArray[1] : formattedAddress;
        }
        return locality;
    }

    public String getShortAddress() {
        if (getLocation() == null) return null;
        // Splits formattedAddress on commas and picks a short form by part count; an empty address
        // gives null.
        String formattedAddress = UserManager.getInstance().getLocation().formattedAddress,
                shortAddress = "";
        if (TextUtils.isEmpty(formattedAddress)) {
            shortAddress = null;
        } else {
            String[] addressArray = formattedAddress.split(",");
            try {
                // One part returns it; two are joined with ", ", and the second keeps its own
                // leading space; three give the first part; more give the third from the end, e.g.
                // "p,q,r,s,t" gives "r".
                if (addressArray.length == 1) {
                    shortAddress = addressArray[0];
                } else if (addressArray.length == 2) {
                    shortAddress = addressArray[0] + ", " + addressArray[1];
                } else if (addressArray.length == 3) {
                    shortAddress = addressArray[0];
                } else if (addressArray.length > 3) {
                    shortAddress = addressArray[addressArray.length - 3];
                }
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                shortAddress = null;
            }
        }
        return shortAddress;
    }

    /************************************************** App Version Handling *********************************************/

    /***
     * Gets the stored app version
     */
    public static int getStoredAppVersion() {
        // Returns INVALID_VERSION when no version has been stored.
        return PreferenceStore.getInstance().getInt(APP_VERSION_KEY, INVALID_VERSION);
    }

    /***
     * Checks if app version has changed since last login
     */
    public static boolean isAppVersionChanged() {
        // Compares the stored version with the running app's version code.
        return getStoredAppVersion() != AppUtils.getVersionCode(ZalretoApplication.getInstanceContext());
    }

    public static void saveAppVersion() {
        PreferenceStore.getInstance().putInt(APP_VERSION_KEY, AppUtils.getVersionCode(ZalretoApplication.getInstanceContext()));
    }
}
