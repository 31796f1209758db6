package com.cyveria.android;

import android.content.Context;
import android.text.TextUtils;

/**
 * The referral session held in memory: user and api keys, the referral offer and location details,
 * and the current campaign list. loadFromPrefs fills it from the stored user details.
 */
final class SessionStore {

    static String userKey;
    static String statsId;
    /** Offer details; LocationTracker stores the address, city, state, country and sub-locality here. */
    static String offerId;
    static String offerTitle;
    static String offerCode;
    static String offerUrl;
    static String offerImage;
    static String campaignList;
    static String referrerKey;
    static String userEmail;
    static String rewardStatus;
    static String installReferrer;

    private SessionStore() {
    }

    static void loadFromPrefs(Context context) {
        new UserPrefs(context);
        userKey = UserPrefs.getString("userkey");
        statsId = UserPrefs.getString("statsid");
        campaignList = UserPrefs.getString("listofcampaigns");
        if (userEmail == null) {
            userEmail = UserPrefs.getString("useremailid");
        }
    }

    static String getUserKey() {
        if (userKey == null) {
            userKey = UserPrefs.getString("userkey");
        }
        return userKey;
    }

    static String getApiKey() {
        return UserPrefs.getString("apikey");
    }

    static void setUserEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            userEmail = email;
            UserPrefs.setString("useremailid", email);
        }
    }

    static void setOfferDetails(String id, String title, String code, String url, String image) {
        offerId = id;
        offerTitle = title;
        offerCode = code;
        offerUrl = url;
        offerImage = image;
    }
}
