package com.zalreto;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalreto.utilities.AppUtils;

/**
 * The older screens' name for the device and view helpers; each call is answered by
 * {@link DeviceUtils} or {@link AppUtils}.
 */
public final class DimensionUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DimensionUtils() {
    }

    /** The device id that requests send: the Android id, as DeviceUtils reads it. */
    public static String getDeviceId() {
        return DeviceUtils.getAndroidId();
    }

    /** Sent where the IMEI used to go; the app reads none. */
    public static String getImei(Context context) {
        return DeviceUtils.getBlankString(context);
    }

    /** The SIM's own number when the phone-state permission is granted, else null. */
    public static String getPhoneNumber(Context context) {
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return telephonyManager == null ? null : telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static int getAppVersionCode(Context context) {
        return DeviceUtils.getVersionCode(context);
    }

    public static String getAdvertisingId(Context context) {
        return DeviceUtils.getAdvertisingId(context);
    }

    public static int dpToPx(int dp) {
        return AppUtils.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return AppUtils.dpToPx(dp);
    }

    public static void hideKeyboard(Context context) {
        AppUtils.hideKeyboard(context);
    }

    public static void applyLanguage(Activity activity, String language) {
        AppUtils.setLocale(activity, language);
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        return AppUtils.isPackageInstalled(packageName, context);
    }

    /** Opens the dialer with the number; false when the number is empty or no dialer exists. */
    public static boolean dialNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ZalretoApplication.getInstanceContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void openUri(Context context, String uri) {
        AppUtils.openUrl(context, uri);
    }

    /** Runs the task on the main thread. */
    public static void execute(Runnable task) {
        MAIN.post(task);
    }
}
