/*
 * Collects the HTTP headers the app sends with its requests. A lazily built singleton keeps them
 * as a map filled once in the constructor, while the static buildRequestHeaders makes a fresh
 * OkHttp builder on every call. Both read the app and OS version, the device model, the common
 * header provider, the stored push key, and either the access token or the provider's guest
 * headers. The constructor also stores the hashed mobile number in a static field that
 * buildRequestHeaders reads. That header therefore only appears once an instance has been built
 * for a user with a mobile number, and resetInstance refreshes both after the user or token
 * changes.
 */
package com.zalreto.utilities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.DeviceUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.controller.UserManager;

import java.util.HashMap;
import java.util.Map;

public final class HeaderManager {
    private static HeaderManager instance;
    /**
     * Static, so buildRequestHeaders can reuse the hash set by the last constructor run; it is
     * empty unless the last instance was built with a known mobile number.
     */
    private static String mobileHash;

    private final Map<String, String> headers;

    private HeaderManager() {
        host.provider.common.CommonHeaderProvider commonHeaders = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        headers = new HashMap<>();
        headers.put("X-APP-VERSION", "5.6.3");
        headers.put("X-APP-VERSION-CODE", String.valueOf(1221));
        // Provider headers go in after the two version entries, so a provider key of the same name
        // overwrites them, while the device entries put below overwrite any provider key they
        // share.
        headers.putAll(commonHeaders.commonHeaders());
        headers.put("X-DEVICE-TYPE", "Android");
        headers.put("X-OS-VERSION", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("X-MOBILE-VERSION", getDeviceModelName());
        // Cleared first so a user without a mobile number doesn't keep the hash left by an earlier
        // instance.
        mobileHash = null;

        if (UserManager.getInstance().getUserInfo() != null && !TextUtils
                .isEmpty(UserManager.getInstance().getUserInfo().getMobileNumber())) {
            mobileHash = AppUtils.sha1(UserManager.getInstance().getUserInfo().getMobileNumber());
            headers.put("X-MOBILE-HASH", mobileHash);
        }
        // Falls back to 0 when no push key is stored, so this header is always present, e.g. "0".
        headers.put("X-GCM-PK",
                String.valueOf(PreferenceStore.getInstance().getInt("gcm_pk", 0)));
        String accessToken = UserManager.getInstance().getAccessToken();
        // With a token both auth headers carry the same value; without one, the provider's guest
        // headers are sent instead.
        if (!TextUtils.isEmpty(accessToken)) {
            headers.put("X-ZALRETO-AUTH", accessToken);
            headers.put("X-GARMEFEN-AUTH", accessToken);
        } else {
            headers.putAll(commonHeaders.guestHeaders());
        }
        headers.put("X-DEVICE-DENSITY", AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext()));
        headers.put("X-NETWORK-STRENGTH", DeviceUtils.getNetworkQuality());

    }

    /**
     * Built on the first call and reused afterwards, so the map reflects login state at that
     * moment; synchronized so two threads can't each build one.
     */
    public static synchronized HeaderManager getInstance() {
        if (instance == null) {
            instance = new HeaderManager();
        }
        return instance;
    }

    /**
     * Rebuilds unconditionally, re-reading the token and mobile number and replacing the static
     * hash.
     */
    public static synchronized HeaderManager resetInstance() {
        instance = new HeaderManager();
        return instance;
    }

    /**
     * Returns the instance's own map, so a change made by one caller is seen by every later
     * caller.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Avoids repeating the maker, e.g. "samsung" with "SM-G960F" gives "Samsung SM-G960F", while
     * "motorola" with "motorola one" gives "Motorola one"; the prefix check is case-sensitive.
     */
    private static String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeFirst(model);
        } else {
            return capitalizeFirst(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character changes: "xiaomi" becomes "Xiaomi"; null or empty gives "".
     */
    private static String capitalizeFirst(String s) {
        if (s == null || s.length() == 0) return "";
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Unlike the map, this also adds User-Agent, a JSON Content-Type and a channel id.
     * Headers.Builder.add appends rather than replaces, so a provider header that shares a name
     * with a fixed one is sent twice.
     */
    public static okhttp3.Headers.Builder buildRequestHeaders() {
        host.provider.common.CommonHeaderProvider commonHeaders = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
        headers.add("User-Agent", getUserAgent());
        headers.add("X-APP-VERSION", "5.6.3");
        headers.add("X-APP-VERSION-CODE", String.valueOf(1221));
        headers.add("X-DEVICE-TYPE", "Android");
        headers.add("X-OS-VERSION", String.valueOf(Build.VERSION.SDK_INT));
        headers.add("X-MOBILE-VERSION", getDeviceModelName());
        DeviceUtils.getVersionCode(ZalretoApplication.getInstanceContext());
        for (final Map.Entry<String, String> entry : commonHeaders.commonHeaders().entrySet()) {
            headers.add(entry.getKey(), entry.getValue());
        }
        // The static hash is null until a constructor has run for a user with a mobile number;
        // until then this header is left out.
        if (!TextUtils.isEmpty(mobileHash)) {
            headers.add("X-MOBILE-HASH", mobileHash);
        }
        headers.add("X-GCM-PK",
                String.valueOf(PreferenceStore.getInstance().getInt("gcm_pk", 0)));

        String accessToken = UserManager.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            headers.add("X-ZALRETO-AUTH", accessToken);
            headers.add("X-GARMEFEN-AUTH", accessToken);
        } else {
            for (Map.Entry<String, String> header : commonHeaders.guestHeaders().entrySet()) {
                headers.add(header.getKey(), header.getValue());
            }
        }
        headers.add("X-DEVICE-DENSITY", AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext()));
        headers.add("Content-Type", "application/json");
        headers.add("X-NETWORK-STRENGTH", DeviceUtils.getNetworkQuality());
        headers.add("X-CHANNEL-ID", "1");
        return headers;
    }

    private static String getUserAgent() {
        String userAgent = "Assistant-retrofit/0";
        try {
            String packageName = ZalretoApplication.getInstanceContext().getPackageName();
            int versionCode =
                    ZalretoApplication.getInstanceContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
            // Package name plus version code, e.g. "com.zalreto/1221"; if the package lookup fails,
            // the fixed default is kept.
            userAgent = packageName + "/" + versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the default user agent
        }
        return userAgent;
    }
}
