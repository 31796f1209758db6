package com.zalreto.utilities.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * getNetworkType folds the network type and the mobile subtype into one int for analytics.
 */
public class NetworkUtils {

    /**
     * Returns the type of network connected or the subtype of cellular network connected.
     *
     * @return -1 for no network or another network type, 1 for wifi, 100 plus the subtype for a mobile network
     */
    public static int getNetworkType(Context context) {
        // A null context reports the same -1 as having no network, so the two cases cannot be told
        // apart.
        if (context == null) {
            return -1;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, and it is reported as -1.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo == null) {
            return -1;
        }

        int type = networkInfo.getType();
        int subType = networkInfo.getSubtype();
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                // TYPE_WIFI is 1, which matches the documented return value.
                return ConnectivityManager.TYPE_WIFI;

            case ConnectivityManager.TYPE_MOBILE:
                // The offset keeps mobile values away from -1 and 1. For example, subtype 13 gives
                // 113. TYPE_MOBILE itself is 0, so 0 is never returned.
                return subType + 100;

            // Ethernet, Bluetooth, VPN and any other type all collapse into -1.
            default:
                return -1;
        }
    }
}
