package com.cyveria;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cyveria.android.CampaignDetails;
import com.cyveria.android.CyveriaAPI;
import com.cyveria.android.CyveriaEnums;
import com.cyveria.android.CyveriaManager;
import com.zalreto.Preferences;

/**
 * Shows the referral popup over a screen and starts the share flow. The instance exists once a
 * popup was asked for, and holds the referral code and user key the popup was shown for.
 */
public class ReferralPopupHelper {

    private static ReferralPopupHelper instance;

    public String referralCode;
    public String userKey;

    private ReferralPopupHelper() {
        referralCode = CyveriaAPI.getReferralCode();
        userKey = Preferences.getInstance().getString("av_user_key", (String) null);
    }

    public static ReferralPopupHelper getInstance() {
        return instance;
    }

    private static ReferralPopupController controllerFor(Activity activity) {
        instance = new ReferralPopupHelper();
        return new ReferralPopupController(activity);
    }

    /** The slide-up popup for the given campaign. */
    public static void openReferral(Activity activity, CampaignDetails campaignDetails) {
        if (campaignDetails != null) {
            controllerFor(activity).show(campaignDetails);
        }
    }

    /** The popup dialog for the given campaign, with the friend count it hands to the share flow. */
    public static void openReferral(Activity activity, CampaignDetails campaignDetails, Integer count) {
        if (campaignDetails != null) {
            controllerFor(activity).show(campaignDetails, count);
        }
    }

    /** Starts the campaign's share flow at once; the callback, when given, gets the campaign. */
    public static void launchReferral(Activity activity, CyveriaEnums.ShareChannel shareChannel,
                                      CyveriaAPI.CampaignCallback callback, Integer count) {
        CyveriaAPI.launchCampaign(activity, shareChannel, callback);
    }

    /** The slide-up popup for the word-of-mouth campaign loaded last, if one is loaded. */
    public static void showPopup(Activity activity) {
        openReferral(activity, CyveriaManager.CampaignHolder.wordOfMouthCampaign);
    }

    /** As showPopup(activity), after delay milliseconds. */
    public static void showPopup(final Activity activity, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showPopup(activity);
            }
        }, delay);
    }

    public static void dismiss() {
        CyveriaAPI.dismissPopups();
    }
}
