/*
 * Background IntentService that reports install attribution and the GCM token to the referral API.
 * Each run checks whether the app version differs from the one saved with the last token, or the
 * advertising id differs from the saved one. If either changed, it gets a token as needed, builds
 * a map of device, network and referral details, and sends it synchronously; ad id, token and
 * version are saved only on success. Otherwise it makes sure a registration token is stored. If no
 * exception escapes first, the stored token is then posted on the event bus as GCM_TOKEN.
 */
package com.zalreto.controller;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.DeviceUtils;
import com.zalreto.EventCodes;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;
import java.util.HashMap;

@Deprecated
public class ReferralUpdateService extends IntentService {

    /**
     * Keys of the request map built in buildReferralRequest and sent to the referral service.
     */
    private static final String DEVICE_ID_KEY = "device_id";
    private static final String APPSFLYER_DEVICE_ID_KEY = "appsflyer_device_id";
    private static final String APP_VERSION_KEY = "app_version";
    private static final String GCM_ID_KEY = "gcm_id";
    private static final String ADVERTISEMENT_ID_KEY = "advertisement_id";
    private static final String IMEI_KEY = "imei";
    private static final String INSTALL_DATE_KEY = "install_date";
    private static final String IS_UPDATE_KEY = "is_update";
    private static final String REFERRAL_URL_KEY = "referral_url";
    private static final String MAC_ADDRESS_KEY = "mac_address";
    private static final String OPERATOR_KEY = "operator";
    private static final String IP_ADDRESS_KEY = "ip_address";
    private static final String FACEBOOK_KEY = "facebook";
    private static final String APP_STORE_KEY = "app_store";

    private static final String TAG = ReferralUpdateService.class.getName();
    public static final Uri ATTRIBUTION_URI =
            Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");

    /**
     * Assigned in buildReferralRequest and read by getIpAddress and getMacAddress, so those
     * helpers must only run after that assignment.
     */
    private WifiManager wifiManager;

    public ReferralUpdateService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (needsReferralUpdate()) {
                sendReferralUpdate();
            } else {
                logDebug("No need to update referral.");
                // A token is fetched only when none is stored; storeRegistrationToken also saves
                // the current version.
                if(TextUtils.isEmpty(PreferenceStore.getInstance().getString("registration_id", null)))
                    storeRegistrationToken(fetchGcmToken(0));
            }
            // The value posted is null when no token has been stored.
            NetworkModule.postEvent(new EventMessage(EventCodes.GCM_TOKEN, PreferenceStore.getInstance().getString("registration_id", null)));
        } catch (Exception e) {
            // Any failure ends the run with a debug log; if it happens earlier in the block, the
            // GCM_TOKEN event is not posted.
            Logger.debug(TAG, e);
        }
    }

    private boolean checkAppUpdated() {
        int versionCode = DeviceUtils.getVersionCode(ZalretoApplication.getInstanceContext());
        // The Integer.MIN_VALUE default makes a first run with no saved version count as updated.
        int oldVersion = PreferenceStore.getInstance().getInt("appVersion", Integer.MIN_VALUE);
        // The application is told the result on every call, not only when the version changed.
        ZalretoApplication.getInstance().appUpdated((versionCode != oldVersion));
        if (versionCode != oldVersion){
            try {
                // The analytics event is sent only when this check passes. Any failure while
                // reporting is swallowed, so the comparison result is still returned.
                if (AppUtils.isMobileEndsWith4Check()) {
                    ClickEvents.EventBuilder eventData = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                    eventData.setEventCategory("home").setEventDescFromResource(AppResources.StringRes.tz_updated)
                            .setDesc1(oldVersion + "").setDesc2(versionCode + "");
                    ClickEvents.sendBasicClick(eventData);
                }
            }
            catch (Exception e){
                Logger.debug((Object) "something went wrong");
            }
        }
        return (versionCode!=oldVersion);
    }

    /**
     * Calls itself with retries 0 through 5, so getToken runs at most six times, and "" comes back
     * once the limit is reached. An IOException stops retrying at once and yields "". Example: two
     * empty tokens, then success on the call with retries 2, reports "2" as desc2.
     */
    private String fetchGcmToken(int retries) {
        String token = "";
        try {
            // Retry up to six times while the token comes back empty
            if (retries < 6) {
                InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
                token = instanceID.getToken(getString(AppResources.StringRes.google_sender_id),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                if (TextUtils.isEmpty(token))
                {
                    logDebug("Unable to get token");
                    token = fetchGcmToken(++retries);
                }
                else
                {
                    ClickEvents.EventBuilder eventData = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                    eventData.setEventCategory("home").setEventDescFromResource(AppResources.StringRes.tz_gcm_resistration_success)
                            .setDesc1(token).setDesc2(String.valueOf(retries));
                    ClickEvents.sendBasicClick(eventData);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            token = "";
        }
        return token;
    }

    /**
     * Saves the token together with the current version code. checkAppUpdated compares against
     * this saved version, so storing here clears the updated state for later runs.
     */
    private void storeRegistrationToken(String regId) {
        int appVersion = DeviceUtils.getVersionCode(ZalretoApplication.getInstanceContext());
        PreferenceStore.getInstance().putString("registration_id", regId);
        PreferenceStore.getInstance().putInt("appVersion", appVersion);
        Logger.debug(TAG, "GCM Token is " + regId);
    }

    private boolean needsReferralUpdate() {
        // Short-circuits: when the version changed, the advertising id is not compared.
        return checkAppUpdated() || adIdChanged();
    }

    /**
     * Examples: saved "a" and current "A" give false because the comparison ignores case; both
     * null give false; saved "a" with current null gives true.
     */
    private boolean adIdChanged() {
        String advertisingId = DeviceUtils.getAdvertisingId(getApplicationContext());
        String preferenceId = PreferenceStore.getInstance().getString("ad_id", null);
        // Changed when only one of the ids is present or when they differ
        return (preferenceId != null || advertisingId != null) &&
                (advertisingId != null && preferenceId == null ||
                        advertisingId == null ||
                        !advertisingId.equalsIgnoreCase(preferenceId));
    }

    private void sendReferralUpdate() {
        String regId = PreferenceStore.getInstance().getString("registration_id", "");
        // A new token is fetched when the version changed or no token is stored; otherwise the
        // stored one is reused. This second checkAppUpdated call repeats its notify and analytics
        // side effects.
        String token = checkAppUpdated()||TextUtils.isEmpty(regId) ? fetchGcmToken(0) : regId;
        // Stores the token even when empty; the current version is saved only once the referral
        // call succeeds, so a failed call is tried again on the next run.
        PreferenceStore.getInstance().putString("registration_id", token);
        // This ad id is sent in the request and, on success, saved for the next adIdChanged
        // comparison.
        String adId = DeviceUtils.getAdvertisingId(getApplicationContext());
        HashMap<String, Object> referralRequest = buildReferralRequest(adId);
        logDebug("Request for Referral: " + referralRequest);
        try {
            String referralResponse = ZalretoApplication.getInstance().component().referralService()
                    .updateReferral(referralRequest).toBlocking().first();
            logDebug("Update Referral Completed: " + referralResponse);
            PreferenceStore.getInstance().putString("ad_id", adId);
            // Once set, later requests send is_update as true.
            PreferenceStore.getInstance().putBoolean("isReferralCalled", true);
            storeRegistrationToken(token);
        } catch (Exception e) {
            e.printStackTrace();
            logDebug("Error Updating Referral " + e);
        }
    }

    private HashMap<String, Object> buildReferralRequest(String adId) {
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        HashMap<String, Object> referralRequest = new HashMap<>();
        try {
            String androidId = DeviceUtils.getAndroidId();
            // If any step below throws, the catch returns the partly filled map, and the request
            // is still sent with only the keys added before the failure.
            referralRequest.put(DEVICE_ID_KEY, androidId);
            referralRequest.put(APPSFLYER_DEVICE_ID_KEY, "");
            referralRequest.put(APP_VERSION_KEY, DeviceUtils.getVersionCode(getApplicationContext()));
            // Reads the token that sendReferralUpdate has just stored, so the request carries the
            // fresh token.
            referralRequest.put(GCM_ID_KEY, PreferenceStore.getInstance().getString("registration_id", null));
            referralRequest.put(ADVERTISEMENT_ID_KEY, adId);
            referralRequest.put(IMEI_KEY, DeviceUtils.getBlankString(getApplicationContext()));
            // install_date comes from the last_referral_time preference and is 0 when unset.
            long installDate = PreferenceStore.getInstance().getLong("last_referral_time", 0L);
            referralRequest.put(INSTALL_DATE_KEY, installDate);
            boolean referralUpdate = PreferenceStore.getInstance().getBoolean("isReferralCalled", false);
            referralRequest.put(IS_UPDATE_KEY, referralUpdate);
            // A missing referral is sent as an empty string.
            String referral = ReferralPrefs.getInstance().getReferral() != null ? ReferralPrefs.getInstance().getReferral() : "";
            referralRequest.put(REFERRAL_URL_KEY, referral);
            referralRequest.put(MAC_ADDRESS_KEY, getMacAddress());
            referralRequest.put(IP_ADDRESS_KEY, getIpAddress());
            referralRequest.put(OPERATOR_KEY, getOperatorName());
            referralRequest.put(FACEBOOK_KEY, getAttributionId(ZalretoApplication.getInstanceContext().getContentResolver()));
            referralRequest.put(APP_STORE_KEY,AppUtils.getChannelName(ZalretoApplication.getInstanceContext()));
        } catch (Exception e) {
            e.printStackTrace();
            logDebug("Error while creating referral request: " + e);
        }
        return referralRequest;
    }

    /**
     * Reads the "aid" column of the first row from the content provider at ATTRIBUTION_URI.
     * Returns null when there is no cursor or row, or when reading fails. An exception thrown by
     * query itself reaches the caller. The cursor is closed in finally, and errors from close are
     * ignored.
     */
    public static String getAttributionId(ContentResolver contentResolver) {
        String attributionId = null;
        String[] columns = { "aid" };
        Cursor cursor = contentResolver.query(ATTRIBUTION_URI, columns, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                attributionId = cursor.getString(cursor.getColumnIndex("aid"));
            }
        } catch (Exception e) {
            Log.w("AppsFlyer_1.17", "Could not collect cursor attribution", e);
        } finally {
            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return attributionId;
    }

    private String getIpAddress() {
        return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
    }

    private String getMacAddress() {
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    private String getOperatorName() {
        TelephonyManager telephonyManager = (TelephonyManager) ZalretoApplication.getInstanceContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
    }

    private static void logDebug(Object text) {
        Logger.debug(TAG, text);
    }

}
