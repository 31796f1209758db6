package com.zalreto.controller;

import com.google.gson.Gson;
import com.zalreto.utilities.AppUtils;

/**
 * Remembers the deferred deeplink or referral that brought the user in (a query string such as
 * "deeplink=..."), kept in {@link ReferralPrefs} so that sign-up can mark a promotional install.
 */
public class DeeplinkTracker {

    private static DeeplinkTracker instance;

    public static DeeplinkTracker getInstance() {
        if (instance == null) {
            instance = new DeeplinkTracker();
        }
        return instance;
    }

    public void track(String deeplink) {
        ReferralPrefs.getInstance().setReferral(deeplink);
    }

    public String getDeeplink() {
        return ReferralPrefs.getInstance().getReferral();
    }

    public String getLastDeeplink() {
        return getDeeplink();
    }

    public String getReferralUrl() {
        return getDeeplink();
    }

    /** The tracked query parameters as a JSON object; "{}" when nothing was tracked. */
    public String getDeeplinkJson() {
        return new Gson().toJson(AppUtils.parseQueryParams(getDeeplink()));
    }
}
