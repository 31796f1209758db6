/*
 * Handles the install referrer broadcast. It records when the broadcast arrived, parses the
 * referrer string into analytics properties, and stores the raw string through ReferralPrefs.
 */
package com.zalreto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.Logger;

public class ReferralReceiver extends BroadcastReceiver {
    private static final String TAG = ReferralReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
            // Saved before parsing, so the time is recorded even if the rest of the handling
            // fails.
            PreferenceStore.getInstance().putLong("last_referral_time", System.currentTimeMillis());
            // Get referral url string
            String referralString = intent.getStringExtra("referrer");
            trackReferral(referralString);
            Logger.d(TAG, "Got a referral.." + referralString + " time: " + System.currentTimeMillis());
            ReferralPrefs.getInstance().setReferral(referralString);
        }
    }
    
    /**
     * Splits the referrer on & into key=value items and copies values whose key contains campaign,
     * media, advertizing or site. For example, campaign_id=abc&media=x gives campaign abc and
     * media_source x. Items without = are skipped, and for a=b=c only b is used. Matching is by
     * substring and ignores case, so one key can fill several properties, and a later item
     * overwrites an earlier one.
     */
    private void trackReferral(String referralString){
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        
        if (null != referralString) {
            String[] items = referralString.split("&");

            for (String item : items) {
                String[] tokens = item.split("=");
                if (tokens.length < 2)
                    continue;
                if (tokens.length > 1 && tokens[0].toLowerCase().contains("campaign"))
                    event.putValue("campaign", tokens[1]);
                if (tokens.length > 1 && tokens[0].toLowerCase().contains("media"))
                    event.putValue("media_source", tokens[1]);
                if (tokens.length > 1 && tokens[0].toLowerCase().contains("advertizing"))
                    event.putValue("advertizing_id", tokens[1]);
                if (tokens.length > 1 && tokens[0].toLowerCase().contains("site"))
                    event.putValue("site_id", tokens[1]);

            }
        }
        // referral_url is always set; it is empty when the extra is absent.
        event.putValue("referral_url", referralString==null?"":referralString);

        
    }
}
