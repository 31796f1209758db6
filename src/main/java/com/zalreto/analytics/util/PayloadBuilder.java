package com.zalreto.analytics.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zalreto.analytics.model.AnalyticsPayload;
import com.zalreto.utilities.GsonProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Wraps a batch of queued events into one AnalyticsPayload with the user, app, device, network,
 * os and screen context, and the user traits that AnalyticsHandler.updateTraits stored.
 */
public final class PayloadBuilder {
    private static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss'm'Z zzz";

    private PayloadBuilder() {
    }

    @SuppressLint("HardwareIds")
    public static AnalyticsPayload build(Context context, List<AnalyticsPayload.EventPayload> events) {
        AnalyticsPayload payload = new AnalyticsPayload();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        payload.sentAt = sdf.format(new Date());
        payload.events = events;

        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        AnalyticsPayload.PayloadContext payloadContext = new AnalyticsPayload.PayloadContext();
        payloadContext.traits = readTraits(context);
        Object userId = payloadContext.traits == null ? null : payloadContext.traits.get("userId");
        payload.userId = userId == null ? null : String.valueOf(userId);
        payload.anonymousId = deviceId;

        AnalyticsPayload.PayloadContext.AppInfo app = new AnalyticsPayload.PayloadContext.AppInfo();
        app.namespace = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app.name = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            app.version = info.versionName;
            app.build = info.versionCode;
        } catch (Exception ignored) {
            // Package info of the running app; left empty if the package manager cannot tell.
        }
        payloadContext.app = app;

        AnalyticsPayload.PayloadContext.DeviceInfo device = new AnalyticsPayload.PayloadContext.DeviceInfo();
        device.id = deviceId;
        device.name = Build.DEVICE;
        device.manufacturer = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.type = "android";
        payloadContext.device = device;

        AnalyticsPayload.PayloadContext.NetworkInfo network = new AnalyticsPayload.PayloadContext.NetworkInfo();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        if (active != null && active.isConnected()) {
            network.wifi = active.getType() == ConnectivityManager.TYPE_WIFI;
            network.cellular = active.getType() == ConnectivityManager.TYPE_MOBILE;
            network.bluetooth = active.getType() == ConnectivityManager.TYPE_BLUETOOTH;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        network.carrier = tm == null ? null : tm.getNetworkOperatorName();
        payloadContext.network = network;

        AnalyticsPayload.PayloadContext.OsInfo os = new AnalyticsPayload.PayloadContext.OsInfo();
        os.name = "Android";
        os.version = Build.VERSION.RELEASE;
        payloadContext.os = os;

        AnalyticsPayload.PayloadContext.ScreenInfo screen = new AnalyticsPayload.PayloadContext.ScreenInfo();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screen.width = metrics.widthPixels;
        screen.height = metrics.heightPixels;
        screen.density = metrics.density;
        payloadContext.screen = screen;

        payload.context = payloadContext;
        return payload;
    }

    private static Map<String, Object> readTraits(Context context) {
        String stored = context.getSharedPreferences("user_static_analytics_data", Context.MODE_PRIVATE)
                .getString("user_traits_data_key", "{}");
        return GsonProvider.getInstance().getGson().fromJson(stored, Map.class);
    }
}
