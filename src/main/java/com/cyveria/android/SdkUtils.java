package com.cyveria.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.PopupWindow;

import com.zalreto.AppConfig;
import com.zalreto.PreferenceStore;

import org.json.JSONObject;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared state, endpoints, constants and device helpers of the referral SDK.
 */
public final class SdkUtils {

    public static final String sdkVersion = "1.12";
    /** The referral host, with no trailing "/"; the "referral_server_url" setting, when set, takes its place. */
    private static final String SDK_BASE_URL = PreferenceStore.getInstance().getString("referral_server_url", AppConfig.SDK_BASE_URL).replaceAll("/+$", "");
    public static final String serviceUrlV111 = SDK_BASE_URL + "/v1.11";
    public static final String serviceUrlV112 = SDK_BASE_URL + "/v1.12";
    public static final String riServiceUrl = SDK_BASE_URL + "/ri";
    public static final String shortLinkUrl = AppConfig.WEB_BASE_URL + "/r/";
    public static final String campaignImageUrl = SDK_BASE_URL + "/images/campaigns/";
    public static final String growthHackImageUrl = SDK_BASE_URL + "/images/growthhack/";
    public static final String utmSourceUrl = "https://play.google.com/store/apps/details?id=";
    public static final String REFERRER_HEADER = "X-Session-Token";

    public static final String noShareAppsMsg = "No apps to share with";
    public static final String REWARD_MSG = "Your reward is on its way";
    public static final String NOT_ELIGIBLE_MSG = "You are not eligible for this reward";
    public static final String NETWORK_UNAVAILABLE_MSG = "Network unavailable";

    public static final long oneHourMillis = 60L * 60 * 1000;
    public static final long halfHourMillis = oneHourMillis / 2;
    public static final long oneDayMillis = 24 * oneHourMillis;
    public static final long oneWeekMillis = 7 * oneDayMillis;
    public static final long oneMonthMillis = 30 * oneDayMillis;

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The last response of the get-user call; its "isexistinguser" marks an existing user. */
    public static JSONObject cachedResponse;
    public static String cachedAdvertisingId;
    public static String cachedIpAddress;
    public static String pendingReferrerKey;
    public static String userId;
    public static boolean isRegistered;
    public static boolean isTestMode;
    public static boolean isEnabled = true;

    private SdkUtils() {
    }

    public enum ApiEndpoint {
        GetUser, GetUserData, GetUserPoints, GetUserCampaigns, GetCampaignTerms, getusercoupons,
        getUserRewardDetails, debugregister, RI, SaveConversionEvent, ClaimRewardOnInstall,
        ClaimReferrerReward, PostOldSocialActions, RecordSocialActions, RecordImpressionsClicks,
        RecordAppUserStats, UpdateReferrerKey, UpdateAppUserInfo, UpdateUserLocationInfo,
        UpdateRewardStatus, SubmitReferralCode, SetCustomurl, ReedemReward
    }

    public enum EventType {
        Install, Signup
    }

    public enum Placeholder {
        ProductName, StoreName, AppName
    }

    /** Rule operators of the campaign launch conditions, by their code in the campaign data. */
    public enum ConditionOperator {
        equalto(1), lessthan(2), greaterthan(3), inbetween(4);

        public final int code;

        ConditionOperator(int code) {
            this.code = code;
        }

        public static ConditionOperator fromCode(int code) {
            for (ConditionOperator operator : values()) {
                if (operator.code == code) {
                    return operator;
                }
            }
            return null;
        }
    }

    /** The share channels of a campaign's social actions; unknown packages share a custom link. */
    public enum ShareTarget {
        Facebook("com.facebook.katana"), WhatsApp("com.whatsapp"), Twitter("com.twitter.android"),
        Pinterest("com.pinterest"), Instagram("com.instagram.android"), GMail("com.google.android.gm"),
        Mail("com.android.email"), CustomLink("");

        public final String packageName;

        ShareTarget(String packageName) {
            this.packageName = packageName;
        }

        public static ShareTarget fromPackageName(String packageName) {
            for (ShareTarget target : values()) {
                if (target.packageName.length() > 0 && target.packageName.equals(packageName)) {
                    return target;
                }
            }
            return CustomLink;
        }
    }

    /** The apps a referral can be shared through, with the package that handles each. */
    public enum SocialApp {
        Facebook("com.facebook.katana"), WhatsApp("com.whatsapp"), Twitter("com.twitter.android"),
        Pinterest("com.pinterest"), Instagram("com.instagram.android"), GMail("com.google.android.gm"),
        Mail("com.android.email"), AppInvite("appinvites"), InviteContacts("invitecontacts");

        public final String packageName;

        SocialApp(String packageName) {
            this.packageName = packageName;
        }

        public static SocialApp fromName(String name) {
            for (SocialApp app : values()) {
                if (app.name().equalsIgnoreCase(name)) {
                    return app;
                }
            }
            return null;
        }

        public static SocialApp fromPackageName(String packageName) {
            for (SocialApp app : values()) {
                if (app.packageName.equals(packageName)) {
                    return app;
                }
            }
            return null;
        }
    }

    /** The social action parameters waiting to be recorded. */
    public static final class JsonCache {
        public static JSONObject cachedJson;
    }

    /** The referral pop-up and dialog on screen, so that they can be dismissed. */
    public static final class WidgetHolder {
        public static PopupWindow popupWindow;
        public static Dialog dialog;
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        if (isTestMode) {
            Log.d(tag, message);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isExternalStorageWritable(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /** The time of a date written by formatDate; 0 when it cannot be read. */
    public static long parseDateToMillis(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** True when the field holds a value: not null, JSON null, empty or "null". */
    public static boolean isValidValue(Object value) {
        return value != null && value != JSONObject.NULL && !TextUtils.isEmpty(value.toString())
                && !"null".equalsIgnoreCase(value.toString());
    }

    /** Ready once the api key and the user key are known. */
    public static boolean isReady(Context context) {
        return !TextUtils.isEmpty(SessionStore.getApiKey()) && !TextUtils.isEmpty(SessionStore.getUserKey());
    }

    /** True when this install is an update of an earlier one. */
    public static boolean isAppUpdated(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime != info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getDisplayOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    /** The advertising id the server last sent, else the stored one. */
    public static String getAdvertisingId(Context context) {
        if (!TextUtils.isEmpty(cachedAdvertisingId)) {
            return cachedAdvertisingId;
        }
        new UserPrefs(context);
        return UserPrefs.getString("adverid");
    }

    /** The address the server last reported, else the first non-loopback address of the device. */
    public static String getIpAddress() {
        if (!TextUtils.isEmpty(cachedIpAddress)) {
            return cachedIpAddress;
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            logDebug("CyveriaSDK", "no network address: " + e);
        }
        return "";
    }

    /**
     * Encrypts a request body with AES-128 (CBC) under the app's api key; the result is the
     * Base64 of the random iv followed by the cipher text.
     */
    public static String encryptAes(String plainText) {
        try {
            String apiKey = SessionStore.getApiKey();
            byte[] key = new byte[16];
            System.arraycopy(MessageDigest.getInstance("SHA-256").digest((apiKey == null ? "" : apiKey).getBytes("UTF-8")), 0, key, 0, 16);
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
