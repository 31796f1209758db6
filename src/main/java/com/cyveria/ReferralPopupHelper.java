package com.cyveria;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyveria.android.CampaignDetails;
import com.cyveria.android.CyveriaAPI;
import com.cyveria.android.CyveriaEnums;
import com.cyveria.android.CyveriaManager;
import com.cyveria.wom.ShareTarget;
import com.cyveria.wom.ShareTargetAdapter;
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

    /**
     * Starts the campaign's share flow at once; the callback, when given, gets the campaign, else
     * the campaign's share targets are listed.
     */
    public static void launchReferral(final Activity activity, CyveriaEnums.ShareChannel shareChannel,
                                      CyveriaAPI.CampaignCallback callback, Integer count) {
        CyveriaAPI.launchCampaign(activity, shareChannel, callback != null ? callback : new CyveriaAPI.CampaignCallback() {
            @Override
            public void onCampaign(CampaignDetails campaignDetails) {
                if (campaignDetails != null) {
                    showShareTargets(activity, campaignDetails);
                }
            }
        });
    }

    /** The campaign's share targets; a tap shares the campaign's message with that app. */
    static void showShareTargets(final Activity activity, final CampaignDetails campaignDetails) {
        // ShareUtils.shareTo reads the campaign being shared from here.
        CyveriaManager.CampaignHolder.campaignDetails = campaignDetails;
        final Dialog dialog = new Dialog(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ShareTargetAdapter(activity, R.layout.cyveria_share_target, campaignDetails.selectedContacts, false, null));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareTarget target = campaignDetails.selectedContacts.get(position);
                CyveriaAPI.shareWithApp(target.packageName, new ComponentName(target.packageName, target.className), activity);
                dialog.dismiss();
            }
        });
        dialog.setContentView(list);
        dialog.show();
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
