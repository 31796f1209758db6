/*
 * Collects the settings that OrderSDK.initialize copies, and checks them. initializeForExternalApp
 * fills them from AppPreferences and SdkDefaults, makes sure a persisted app id exists, then
 * passes itself to OrderSDK and applies external-client defaults to the singleton. isValid logs an
 * SdkConfigException for the first missing required value and returns false. It checks the cookie
 * pair only when forceServer is on.
 */
package com.library.zomato.ordering.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.util.UUID;

public class OrderSDKInitializer {

    String logTag = "OrderSDK";

    // Android specific params
    // Mandatory
    Context context;
    SharedPreferences prefs; // Necessary

    // Backend specific params
    String apiKey;
    String secretKey;
    String source;
    String accessToken;
    String accessUuid;
    String appId;

    // Mandatory
    String versionString;
    int appVersion;
    // Mandatory
    String apiServer;
    boolean testBuild;
    boolean forceServer;
    // Required only when forceServer is set
    String forceServerCookieKey;
    String forceServerCookieValue;

    //App specific params
    // Optional
    int appIcon;
    // Optional
    int notificationIcon;

    /**
     * Only the key and secret are set here. initializeForExternalApp, or the individual setters,
     * must supply the rest before isValid passes.
     */
    public static OrderSDKInitializer getNewInstance(String apiKey, String secretKey) {
        OrderSDKInitializer initializer = new OrderSDKInitializer();
        initializer.setApiKey(apiKey);
        initializer.setSecretKey(secretKey);
        return initializer;
    }

    /**
     * Expects the key and secret to be set already, since this method does not fill them. The
     * singleton's social, default-app and client-type settings are applied even when validation
     * fails.
     */
    public boolean initializeForExternalApp(Context context) {
        boolean isValidSetup;

        this.context = context;

        // Initialize app preference provider for accessing app prefs
        AppPreferences.init(context);

        // Setup Android params
        setPrefs(AppPreferences.getPreferences());

        // Version, source and test flag come from SdkDefaults. The API server can be overridden by
        // a value stored under SdkDefaults.SERVER_URL_SETTING.
        setAppVersion(SdkDefaults.appVersion);
        setVersionString(SdkDefaults.versionString);
        setSource(SdkDefaults.source);
        setApiServer(AppPreferences.getString(SdkDefaults.SERVER_URL_SETTING, SdkDefaults.apiServer));
        setIsTestBuild(SdkDefaults.isTestBuild);
        // With forceServer off, isValid does not require the cookie pair filled in here.
        setIsForceServer(false);
        setForceServerCookieKey("forceserver");
        setForceServerCookieValue("aa102");

        // An empty stored app id triggers a random UUID, which is saved under app_id so later
        // launches reuse it. If appId is null, this block is skipped and isValid later fails with
        // App ID Missing.
        setAppId(AppPreferences.getString(AppPreferences.appIdKey, ""));
        try {
            if (appId != null && appId.equals("")) {
                appId = String.valueOf(UUID.randomUUID());
                Editor editor = prefs.edit();
                editor.putString("app_id", appId);
                editor.commit();
                setAppId(appId);
            }
        } catch (Exception e) {
            Editor editor = prefs.edit();
            editor.putString("app_id", String.valueOf(UUID.randomUUID()));
            editor.commit();
            setAppId(String.valueOf(UUID.randomUUID()));
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        // Read from the same key name that setUserToken writes. No access token is set by this
        // method, so it stays null unless setAccessToken was called.
        setAccessUUID(AppPreferences.getString("access_uuid", ""));

        //set defaults for external app
        isValidSetup = OrderSDK.getInstance().initialize(this);

        OrderSDK.getInstance().setSocialFeaturesOn(false);
        OrderSDK.getInstance().setDefaultApp(false);
        OrderSDK.getInstance().setClientType(ClientType.EXTERNAL);


        return isValidSetup;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public void setPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVersionString() {
        return versionString;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    public String getApiServer() {
        return apiServer;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer;
    }

    public boolean isTestBuild() {
        return testBuild;
    }

    public void setIsTestBuild(boolean testBuild) {
        this.testBuild = testBuild;
    }

    public boolean isForceServer() {
        return forceServer;
    }

    public void setIsForceServer(boolean forceServer) {
        this.forceServer = forceServer;
    }

    public String getForceServerCookieKey() {
        return forceServerCookieKey;
    }

    public void setForceServerCookieKey(String forceServerCookieKey) {
        this.forceServerCookieKey = forceServerCookieKey;
    }

    public String getForceServerCookieValue() {
        return forceServerCookieValue;
    }

    public void setForceServerCookieValue(String forceServerCookieValue) {
        this.forceServerCookieValue = forceServerCookieValue;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessUUID() {
        return accessUuid;
    }

    public void setAccessUUID(String accessUuid) {
        this.accessUuid = accessUuid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


    /**
     * Checks run in a fixed order and only the first missing value is logged. For example, with
     * both apiKey and source null, only "API Key Missing." appears. An appVersion of 0 counts as
     * missing, while empty strings pass because only null is tested.
     */
    public boolean isValid() {
        if (context == null)
            Log.e(logTag, "Aborting...", new SdkConfigException("Context Missing."));
        else if (prefs == null)
            Log.e(logTag, "Aborting...", new SdkConfigException("Prefs Missing."));
        else if (apiKey == null)
            Log.e(logTag, "Aborting...", new SdkConfigException("API Key Missing."));
        else if (appId == null)
            Log.e(logTag, "Aborting...", new SdkConfigException("App ID Missing."));
        else if (secretKey == null)
            Log.e(logTag, "Aborting...", new SdkConfigException("Client ID Missing."));
        else if (appVersion == 0)
            Log.e(logTag, "Aborting...", new SdkConfigException("App Version Missing."));
        else if (source == null)
            Log.e(logTag, "Aborting...", new SdkConfigException("Source Missing."));
        else if (versionString == null)
            Log.e(logTag, "Aborting...", new SdkConfigException("Version String Missing."));
        else if (apiServer == null)
            Log.e(logTag, "Aborting...", new SdkConfigException("API Server Missing."));

        else if (forceServer) {
            // With forceServer on, the cookie key and value must both be non-null. Otherwise they
            // are not checked.
            if (forceServerCookieKey == null)
                Log.e(logTag, "Aborting...", new SdkConfigException("Force Server Cookie Key Missing."));
            else if (forceServerCookieValue == null)
                Log.e(logTag, "Aborting...", new SdkConfigException("Force Server Cookie Value Missing."));
            else
                return true;
        } else
            return true;

        // Reached only after one of the error branches above has logged.
        return false;
    }
}
