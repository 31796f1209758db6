/*
 * Static entry points to the referral flow. Both startReferral variants ask
 * CyveriaAPI.launchCampaign for a campaign and open the popup through ReferralPopupHelper only
 * inside the callback, so nothing is shown until campaign details arrive. The other methods
 * forward straight to ReferralPopupHelper. Extending CyveriaEnums lets the nested ShareChannel
 * type be named without qualification.
 */
package com.cyveria;

import android.app.Activity;
import android.content.Context;

import com.cyveria.android.CyveriaAPI;
import com.cyveria.android.CyveriaEnums;
import com.cyveria.android.CampaignDetails;

public class ReferralLauncher extends CyveriaEnums {

    public static void init(Context context) {
    }


    public static void startReferral(final Activity activity, final ShareChannel shareChannel) {
        // The popup opens only when CyveriaAPI delivers campaign details to the callback.
        CyveriaAPI.launchCampaign(activity, shareChannel, new CyveriaAPI.CampaignCallback() {
            @Override
            public void onCampaign(final CampaignDetails campaignDetails) {
                ReferralPopupHelper.openReferral(activity, campaignDetails);
            }

        });
    }

    /**
     * Same as the two-argument variant, but passes count through to the popup so the refer button
     * can hand it on later.
     */
    public static void startReferral(final Activity activity, final ShareChannel shareChannel, final Integer count) {
        CyveriaAPI.launchCampaign(activity, shareChannel, new CyveriaAPI.CampaignCallback() {
            @Override
            public void onCampaign(final CampaignDetails campaignDetails) {
                ReferralPopupHelper.openReferral(activity, campaignDetails, count);
            }

        });
    }

    /**
     * Skips launchCampaign and passes a null third argument along with count to
     * ReferralPopupHelper.launchReferral.
     */
    public static void startReferralWithCount(final Activity activity, final ShareChannel shareChannel, final Integer count) {
        ReferralPopupHelper.launchReferral(activity, shareChannel, null, count);
    }

    public static void showPopup(final Activity activity) {
        ReferralPopupHelper.showPopup(activity);
    }

    public static void showPopup(final Activity activity, int delay) {
        ReferralPopupHelper.showPopup(activity, delay);
    }


    public static void dismiss() {
        ReferralPopupHelper.dismiss();
    }

}
