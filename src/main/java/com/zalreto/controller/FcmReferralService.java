/*
 * IntentService that keeps the stored FCM registration id current. When the app version or the
 * advertising id has changed since the last successful submit, it sends a referral request. The
 * request map combines device identifiers, network details, preference values and an attribution
 * id. It is sent through the referral API, blocking the worker thread until the first result. Only
 * a successful submit saves ad_id, isReferralCalled and appVersion, so a failed attempt is retried
 * on the next intent. Each run ends by posting REGISTRATION_ID_UPDATED with whatever registration
 * id is stored.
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
import com.zalreto.AppResources.StringRes;
import com.zalreto.utilities.AppUtils;
import com.zalreto.EventCodes;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

public class FcmReferralService extends IntentService
{

    /**
     * Keys of the referral request map filled in buildReferralRequest.
     */
    private static final String KEY_DEVICE_ID = "device_id";

    private static final String KEY_APPSFLYER_DEVICE_ID = "appsflyer_device_id";

    private static final String KEY_APP_VERSION = "app_version";

    private static final String KEY_GCM_ID = "gcm_id";

    private static final String KEY_ADVERTISEMENT_ID = "advertisement_id";

    private static final String KEY_IMEI = "imei";

    private static final String KEY_INSTALL_DATE = "install_date";

    private static final String KEY_IS_UPDATE = "is_update";

    private static final String KEY_REFERRAL_URL = "referral_url";

    private static final String KEY_MAC_ADDRESS = "mac_address";

    private static final String KEY_OPERATOR = "operator";

    private static final String KEY_IP_ADDRESS = "ip_address";

    private static final String KEY_FACEBOOK = "facebook";

    private static final String KEY_APP_STORE = "app_store";

    private static final String TAG = FcmReferralService.class.getName();

    /**
     * Content provider queried for the attribution id sent under KEY_FACEBOOK.
     */
    public static final Uri FACEBOOK_ATTRIBUTION_URI = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");

    /**
     * Assigned in buildReferralRequest and read by getMacAddress and getIpAddress, so those two
     * work only after that assignment.
     */
    private WifiManager wifiManager;

    public FcmReferralService()
    {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        try
        {
            // needsReferralUpdate has side effects: isAppUpdated reports to the application and
            // may send an analytics event.
            if ( needsReferralUpdate() )
            {
                updateReferral();
            } else
            {
                logMessage("No need to update referral.");
                // Even without a referral update, a missing registration id is fetched from the
                // token provider and saved.
                if ( TextUtils.isEmpty(PreferenceStore.getInstance().getString("registration_id", null)) )
                {
                    saveToken(ZalretoApplication.getInstance().getProviderComponent().tokenProvider().getToken(0));
                }
            }
            // Posted on both paths, so listeners get the stored registration id, which is null if
            // none was ever saved.
            NetworkModule.postEvent(new EventMessage(EventCodes.REGISTRATION_ID_UPDATED, PreferenceStore.getInstance().getString("registration_id", null)));
        } catch ( Exception e )
        {
            Logger.log(TAG, e);
        }
    }

    private boolean isAppUpdated()
    {
        int currentAppVersion = AppUtils.getVersionCode(ZalretoApplication.getInstanceContext());
        // The default Integer.MIN_VALUE makes a first run, with no stored appVersion, count as
        // updated.
        int lastAppVersion = PreferenceStore.getInstance().getInt("appVersion", Integer.MIN_VALUE);
        // The application is told the result on every call, and updateReferral calls isAppUpdated
        // a second time.
        ZalretoApplication.getInstance().appUpdated(currentAppVersion != lastAppVersion);

        if ( currentAppVersion != lastAppVersion )
        {
            try
            {
                // The update event, carrying the old and new version codes, is sent only when
                // isMobileEndsWith4Check passes; any error is swallowed.
                if ( com.zalreto.utilities.AppUtils.isMobileEndsWith4Check() )
                {
                    ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                    eb.setEventCategory("home")
                            .setEventDescFromResource(StringRes.tz_updated)
                            .setDesc1(lastAppVersion + "")
                            .setDesc2(currentAppVersion + "");
                    ClickEvents.sendBasicClick(eb);
                }
            } catch ( Exception e )
            {
                Logger.log("something went wrong");
            }
        }

        return ( currentAppVersion != lastAppVersion );
    }

    /**
     * Recursive fetch: starting from count 0 it tries six times (0 through 5), sleeping 100 ms
     * after each empty result, and returns "" once count reaches 6 or on any exception.
     */
    private String fetchFcmToken(int count)
    {
        String token = "";
        try
        {
            if ( count >= 6 )
            {
                return token;
            }
            token = FirebaseInstanceId.getInstance().getToken(getString(StringRes.google_sender_id), "FCM");
            Log.d(TAG, token);

            if ( TextUtils.isEmpty(token) )
            {
                logMessage("Unable to get token");
                Thread.sleep(100);
                token = fetchFcmToken(count + 1);
            } else
            {
                // On success the token and the attempt number are sent as an analytics event.
                ClickEvents.EventBuilder eb = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                eb.setEventCategory("home")
                        .setEventDescFromResource(StringRes.tz_gcm_resistration_success)
                        .setDesc1(token)
                        .setDesc2(String.valueOf(count));
                ClickEvents.sendBasicClick(eb);
            }
        } catch ( Exception e )
        {
            e.printStackTrace();
            token = "";
        }

        return token;
    }

    private void saveToken(String token)
    {
        int currentAppVersion = AppUtils.getVersionCode(ZalretoApplication.getInstanceContext());

        Log.d(TAG, "FCM Token is " + token);
        // save to preferences
        PreferenceStore.getInstance().putString("registration_id", token);
        // Storing the current version code is what makes isAppUpdated return false on the next
        // run.
        PreferenceStore.getInstance().putInt("appVersion", currentAppVersion);
    }

    private boolean needsReferralUpdate()
    {
        return isAppUpdated() || isAdIdChanged();
    }

    private boolean isAdIdChanged()
    {
        String newAdId = AppUtils.getAdvertisingId(getApplicationContext());
        String oldAdId = PreferenceStore.getInstance().getString("ad_id", null);

        // False only when both ids are null or equal ignoring case; a newly present id, a lost id
        // or a different id all count as changed.
        if ( oldAdId == null && newAdId == null )
        {
            return false;
        }else if( newAdId != null && oldAdId == null ){
        return true;
        } else return newAdId == null || !newAdId.equalsIgnoreCase(oldAdId);
    }

    private void updateReferral()
    {
        String regId = PreferenceStore.getInstance().getString("registration_id", "");
        // A fresh token is taken on a version change or when none is stored; it is saved before
        // the request so buildReferralRequest reads it for KEY_GCM_ID.
        if ( isAppUpdated() || TextUtils.isEmpty(regId) )
        {
            regId = ZalretoApplication.getInstance().getProviderComponent().tokenProvider().getToken(0);
        }
        PreferenceStore.getInstance().putString("registration_id", regId); // save id
        String adId = AppUtils.getAdvertisingId(getApplicationContext());
        HashMap<String, Object> request = buildReferralRequest(adId);
        logMessage("Request for Referral: " + request);
        try
        {
            // toBlocking().first() waits on this worker thread for the first response; an error
            // goes to the catch and skips the saves below.
            logMessage("Update Referral Completed: " + ZalretoApplication.getInstance().component().getReferralApi().submitReferral(request).toBlocking().first());
            PreferenceStore.getInstance().putString("ad_id", adId);
            PreferenceStore.getInstance().putBoolean("isReferralCalled", true);
            // Saving appVersion last marks the update as done only after the submit succeeded.
            saveToken(regId); // save id and app version
        } catch ( Exception e )
        {
            e.printStackTrace();
            logMessage("Error Updating Referral " + e);
        }
    }

    private HashMap<String, Object> buildReferralRequest(String adId)
    {
        // Assigns the field that the network helpers read.
        wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        HashMap<String, Object> request = new HashMap<>();
        // The first failure stops filling the map, and the request is still returned with the keys
        // added before it.
        try
        {
            request.put(KEY_DEVICE_ID, AppUtils.getAndroidId());
            request.put(KEY_APPSFLYER_DEVICE_ID, "");
            request.put(KEY_APP_VERSION, AppUtils.getVersionCode(getApplicationContext()));
            request.put(KEY_GCM_ID, PreferenceStore.getInstance().getString("registration_id", null));
            request.put(KEY_ADVERTISEMENT_ID, adId);
            request.put(KEY_IMEI, AppUtils.getBlankString(getApplicationContext()));
            // install_date comes from last_referral_time, 0 when never set; is_update stays false
            // until a submit has succeeded.
            request.put(KEY_INSTALL_DATE, PreferenceStore.getInstance().getLong("last_referral_time", 0L));
            request.put(KEY_IS_UPDATE, PreferenceStore.getInstance().getBoolean("isReferralCalled", false));
            request.put(KEY_REFERRAL_URL, ReferralPrefs.getInstance().getReferral() != null ? ReferralPrefs.getInstance().getReferral() : "");
            request.put(KEY_MAC_ADDRESS, getMacAddress());
            request.put(KEY_IP_ADDRESS, getIpAddress());
            request.put(KEY_OPERATOR, getOperatorName());
            request.put(KEY_FACEBOOK, getAttributionId(ZalretoApplication.getInstanceContext().getContentResolver()));
            request.put(KEY_APP_STORE, "");
        } catch ( Exception e )
        {
            e.printStackTrace();
            logMessage("Error while creating referral request: " + e);
        }
        return request;
    }

    /**
     * Reads the "aid" column of the first row; returns null when the query gives no cursor, the
     * cursor has no row, or reading throws, and closes the cursor in every case.
     */
    public static String getAttributionId(ContentResolver contentResolver)
    {
        String[] projection = { "aid" };
        String attributionId = null;

        Cursor c = contentResolver.query(FACEBOOK_ATTRIBUTION_URI, projection, null, null, null);
        try
        {
            if ( ( c != null ) && ( c.moveToFirst() ) )
            {
                attributionId = c.getString(c.getColumnIndex("aid"));
            }
        } catch ( Exception e )
        {
            Log.w("AppsFlyer_1.17", "Could not collect cursor attribution", e);
        } finally
        {
            if ( c != null )
            {
                try
                {
                    c.close();
                } catch ( Exception e )
                {
                }
            }
        }
        return attributionId;
    }

    private String getMacAddress()
    {
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    private String getIpAddress()
    {
        // formatIpAddress turns the int from WifiInfo into dotted notation.
        return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
    }

    private String getOperatorName()
    {
        // Returns the network operator name as TelephonyManager reports it.
        TelephonyManager telephonyManager = (( TelephonyManager )ZalretoApplication.getInstanceContext().getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getNetworkOperatorName();
    }

    private static void logMessage(Object message)
    {
        Logger.log(TAG, message);
    }

}
