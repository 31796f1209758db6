/*
 * Runs once per started intent on the IntentService worker thread. It first decides whether the
 * referral record must be sent again: either the stored version code differs from the running one,
 * or the advertising id differs from the one saved after the last successful post. In that case
 * updateReferral fetches a token if needed, stores it with the version, and posts a map of device,
 * network, install and attribution fields. Otherwise a token is fetched and saved only when no
 * registration_id is stored. Both paths then report the stored registration id to the event
 * tracker, and Preferences holds all state between runs.
 */
package com.zalreto.controller;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Events;
import com.zalreto.Preferences;
import com.zalreto.directtalk.R;
import com.zalreto.tracking.EventTracker;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.iid.InstanceID;
import com.moe.pushlibrary.b_2;

import java.io.IOException;
import java.util.HashMap;

/**
 * This {@link GcmReferralService} registers the application with GCM when no registration id is
 * stored or the app version has changed, and passes the token on to MoEngage. When the app version
 * or the advertising id has changed it also sends the referral details (device, Facebook
 * attribution, network and store data) to the server.
 */
public class GcmReferralService extends IntentService {
    /**
     * These are the field names used in the referral request map built by buildReferralRequest.
     */
    private static final String DEVICE_ID_KEY = "device_id";
    private static final String APPSFLYER_ID_KEY = "appsflyer_device_id";
    private static final String APP_VERSION_KEY = "app_version";
    private static final String GCM_ID_KEY = "gcm_id";
    private static final String AD_ID_KEY = "advertisement_id";
    private static final String IMEI_KEY = "imei";
    private static final String INSTALL_DATE_KEY = "install_date";
    private static final String IS_UPDATE_KEY = "is_update";
    private static final String REFERRAL_URL_KEY = "referral_url";
    private static final String MAC_ADDRESS_KEY = "mac_address";
    private static final String OPERATOR_KEY = "operator";
    private static final String IP_ADDRESS_KEY = "ip_address";
    private static final String FACEBOOK_KEY = "facebook";
    private static final String APP_STORE_KEY = "app_store";

    private static final String TAG = GcmReferralService.class.getName();
    private WifiManager wifiManager;

    /**
     * getAttributionId queries this content provider for its single column aid.
     */
    public static final Uri ATTRIBUTION_URI = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");

    /**
     * The class name passed to super names the worker thread.
     */
    public GcmReferralService() {super(TAG);}

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // shouldUpdateReferral short-circuits, so the advertising id is compared only when the
            // version is unchanged.
            if (shouldUpdateReferral()) {
                updateReferral();

            } else {
                logDebug("No need to update referral.");
                // Outside the referral path a token is fetched only when none is stored, so an
                // unchanged install with a saved id makes no token request here.
                if (TextUtils.isEmpty(Preferences.getInstance().getString("registration_id", null))) {
                    saveRegistration(fetchGcmToken(0));
                }
            }
            // This runs after either branch. If every fetch failed, the tracked value is the empty
            // string stored by saveRegistration, or null if nothing was ever stored.
            EventTracker.getInstance().track(Events.REGISTRATION_COMPLETED, Preferences.getInstance().getString("registration_id", null));

        } catch (Exception e) {
            // Any failure in either path is logged and swallowed, so the service ends normally.
            Logger.log(TAG, e);
        }
    }

    /**
     * Checks whether the version code of the application differs from the stored version code.
     * A change is also reported to analytics.
     *
     * @return true if the version code has changed
     */
    private boolean hasAppVersionChanged() {
        boolean result = true;
        final int currentVersion = DimensionUtils.getAppVersionCode(ZalretoApplication.getInstance());
        // Integer.MIN_VALUE is the default, so a first install with no saved version counts as
        // changed.
        int savedAppVersion = Preferences.getInstance().getInt("appVersion", Integer.MIN_VALUE);
        // The application singleton records the comparison on every call, whether or not the
        // version changed.
        ZalretoApplication.getInstance().setAppVersionChanged(currentVersion != savedAppVersion);

        if (currentVersion != savedAppVersion) {
            try {
                if (AppUtils.canSendAnalytics()) {
                    Analytics.AnalyticsEventBuilder builder= new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                    builder.setScreen("home")
                            .setLabel(R.string.updated).setValue1(savedAppVersion + "").setValue2(currentVersion + "");
                    Analytics.send(builder);
                }
            } catch (Exception e) {
                Logger.log("something went wrong");
            }
        }

        result = !(currentVersion == savedAppVersion);
        return result;
    }

    /**
     * Gets the GCM token from Google, trying up to six times.
     *
     * @return the token, or an empty string if none could be obtained
     */
    private String fetchGcmToken(int count) {
        // count is the number of failed attempts so far. Starting from 0, attempts run for counts
        // 0 to 5, and the call at 6 returns the empty string, so at most six requests are made
        // back to back with no delay.
        String token = "";
        try {
            if (count >= 6) {
                return token;
            }

            InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
            // getToken blocks, so this call must stay on the worker thread.
            token = instanceID.getToken(getString(R.string.google_sender_id), "GCM", null);
            if (!TextUtils.isEmpty(token)) {
                Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                builder.setScreen("home")
                        .setLabel(R.string.gcm_resistration_success).setValue1(token).setValue2(String.valueOf(count));
                Analytics.send(builder);
            } else {
                logDebug("Unable to get token");
                // The recursion carries the incremented count, and the innermost result, non-empty
                // or empty, is returned up the chain.
                token = fetchGcmToken(++count);
            }
        } catch (IOException e) {
            // An IOException ends all retries at once and returns the empty string that token was
            // initialised to.
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Stores the token and the running version code together, so the next hasAppVersionChanged
     * returns false. It then hands the token to the push helper; a failure there is only logged
     * and does not undo the saved preferences.
     */
    private void saveRegistration(String token) {
        int currentVersion = DimensionUtils.getAppVersionCode(ZalretoApplication.getInstance());
        Preferences.getInstance().putString("registration_id", token);
        Preferences.getInstance().putInt("appVersion", currentVersion);
        Logger.log(TAG, "GCM Token saved");
        try {
            b_2 pushHelper = new b_2(ZalretoApplication.getInstance());
            pushHelper.a(token);
        } catch (Exception e) {
            Logger.log(TAG, "saveGcmRegistration: error while updating gcm reg. Id to MoEngage " + e.getMessage());
        }
    }

    private boolean shouldUpdateReferral() {
        return hasAppVersionChanged() || hasAdIdChanged();
    }

    /**
     * True when exactly one id is null, or when both are non-null and differ ignoring case; two
     * nulls give false. For example, saved null and current "x" gives true, while both "x" gives
     * false.
     */
    private boolean hasAdIdChanged() {
        String currentAdId = DimensionUtils.getAdvertisingId(getApplicationContext());
        String savedAdId = Preferences.getInstance().getString("ad_id", null);
        return (savedAdId != null || currentAdId != null)
                && ((currentAdId != null && savedAdId == null) || currentAdId == null || !currentAdId.equalsIgnoreCase(savedAdId));
    }

    private void updateReferral() {
        String regId = Preferences.getInstance().getString("registration_id", "");
        // A version change forces a fresh token even when one is stored; otherwise only a missing
        // token triggers a fetch.
        if (hasAppVersionChanged() || TextUtils.isEmpty(regId)) {
            regId = fetchGcmToken(0);
        }
        // An empty token from a failed fetch is still stored along with the current version; a
        // failed post below puts the old version back, so a later run tries again.
        int previousAppVersion = Preferences.getInstance().getInt("appVersion", Integer.MIN_VALUE);
        saveRegistration(regId);

        String adId = DimensionUtils.getAdvertisingId(getApplicationContext());
        // The map is built after saveRegistration, so its gcm_id field reads the token just
        // stored.
        HashMap request = buildReferralRequest(adId);
        logDebug("Request for Referral: " + request);
        try {
            // The advertising id and the isReferralCalled flag are saved only when this call
            // returns without throwing. That saved id is what keeps later runs with the same id
            // and version from posting again.
            String response = (String) ZalretoApplication.getInstance().getApi().getReferralApi().postReferral(request).J().b();
            logDebug("Update Referral Completed: " + response);
            Preferences.getInstance().putString("ad_id", adId);
            Preferences.getInstance().putBoolean("isReferralCalled", true);
        } catch (Exception e) {
            e.printStackTrace();
            Preferences.getInstance().putInt("appVersion", previousAppVersion);
            logDebug("Error Updating Referral " + e);
        }
    }

    /**
     * Values are put in order inside one try, so an exception from any getter leaves the later
     * keys absent, and the partial map is still returned.
     */
    private HashMap<String, Object> buildReferralRequest(String adId) {
        // The field is set here because getMacAddress2 and getIpAddress2 read it; they depend on
        // this line running first.
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put(DEVICE_ID_KEY, DimensionUtils.getDeviceId());
            map.put(APPSFLYER_ID_KEY, AppsFlyerLib.d(ZalretoApplication.getInstance()));
            map.put(APP_VERSION_KEY, DimensionUtils.getAppVersionCode(getApplicationContext()));
            map.put(GCM_ID_KEY, Preferences.getInstance().getString("registration_id", null));
            map.put(AD_ID_KEY, adId);
            map.put(IMEI_KEY, DimensionUtils.getImei(getApplicationContext()));
            // install_date reads last_referral_time, with 0 as the default when nothing is stored.
            map.put(INSTALL_DATE_KEY, Preferences.getInstance().getLong("last_referral_time", 0L));
            // is_update stays false until a referral post has succeeded once.
            map.put(IS_UPDATE_KEY, Preferences.getInstance().getBoolean("isReferralCalled", false));
            // A null referral URL is sent as an empty string.
            map.put(REFERRAL_URL_KEY, DeeplinkTracker.getInstance().getReferralUrl() != null ? DeeplinkTracker.getInstance().getReferralUrl() : "");
            map.put(MAC_ADDRESS_KEY, getMacAddress2());
            map.put(IP_ADDRESS_KEY, getIpAddress2());
            map.put(OPERATOR_KEY, getOperator());
            map.put(FACEBOOK_KEY, getAttributionId(ZalretoApplication.getInstance().getContentResolver()));
            map.put(APP_STORE_KEY, AppUtils.getAppStore(ZalretoApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
            logDebug("Error while creating referral request: " + e);
        }
        return map;
    }

    /**
     * Collects the Facebook attribution ID.
     *
     * @param contentResolver the contentResolver of the application
     * @return the Facebook attribution ID
     */
    public static String getAttributionId(ContentResolver contentResolver) {
        String attributionId = null;
        String[] projection = {"aid"};
        // A null cursor returns null right away, and an empty cursor also returns null.
        Cursor c = contentResolver.query(ATTRIBUTION_URI, projection, null, null, null);
        if (c == null) {
            return null;
        }
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            attributionId = c.getString(c.getColumnIndex("aid"));
        } catch (Exception e) {
            Log.w("AppsFlyer_1.17", "Could not collect cursor attribution", e);
        } finally {
            try {
                c.close();
            } catch (Exception e2) {
            }
        }
        return attributionId;
    }

    private String getMacAddress2() {
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    private String getIpAddress2() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // formatIpAddress turns the int address from the current Wi-Fi connection into dotted
        // text.
        return Formatter.formatIpAddress(wifiInfo.getIpAddress());
    }

    private String getOperator() {
        TelephonyManager manager = (TelephonyManager) ZalretoApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // Returns the network operator name reported by the telephony service.
        return manager.getNetworkOperatorName();
    }

    private static void logDebug(Object o) {
        Logger.log(TAG, o);
    }
}
