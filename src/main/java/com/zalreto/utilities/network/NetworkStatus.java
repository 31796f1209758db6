/*
 * Lazily created singleton around a static online flag. The first getInstance call seeds the flag
 * from ZalretoApplication.isNetworkAvailable; after that only setOnline and setOffline change it.
 */
package com.zalreto.utilities.network;

import com.zalreto.ZalretoApplication;

public class NetworkStatus {

    private static NetworkStatus instance;
    private static boolean online;

    static {
        online = false;
    }

    private NetworkStatus () {}

    public static NetworkStatus getInstance () {
        if (instance == null) {

            instance = new NetworkStatus();
            // Only the call that creates the instance probes the application; a false result
            // leaves the flag at its static false.
            if (ZalretoApplication.getInstance().isNetworkAvailable()) {
                online = true;
            }

        }
        return instance;
    }

    public void setOffline () {
        online = false;
    }

    public void setOnline () {
        online = true;
    }

    public boolean isOnline () {
        return online;
    }

}
