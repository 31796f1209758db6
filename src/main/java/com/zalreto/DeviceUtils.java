package com.zalreto;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.TypedValue;

import com.zalreto.utilities.analytics.NetworkUtils;

/**
 * Facts about the device and the installed app that the requests and analytics send.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(ZalretoApplication.getInstanceContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /** The installed version code, 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The network type as the analytics network_strength reports it (NetworkUtils.getNetworkType). */
    public static String getNetworkQuality() {
        return String.valueOf(NetworkUtils.getNetworkType(ZalretoApplication.getInstanceContext()));
    }

    /**
     * The advertising id needs the Play services ads client, which this build does not carry, so
     * there is none.
     */
    public static String getAdvertisingId(Context context) {
        return null;
    }

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** Sent where a device identifier (IMEI) used to go; the app reads none. */
    public static String getBlankString(Context context) {
        return "";
    }

    /** The colour (or other int data) of a theme attribute of the context. */
    public static int getThemeAttributeValue(int attr, Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
