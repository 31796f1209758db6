/*
 * Lazy singleton over PreferenceStore that keeps one referral string under the "referral" key.
 * hasReferral tests only whether the key is present. The company and deeplink checks then look for
 * the substrings "company_id" or "deeplink" anywhere in the stored text. So any referral whose
 * text contains those words matches, whatever its format.
 */
package com.zalreto.controller;

import com.zalreto.PreferenceStore;

public class ReferralPrefs {

    private static ReferralPrefs instance;

    public static final String COMPANY_ID = "company_id";
    public static final String CAMPAIGN_ID = "campaign_id";
    public static final String MESSAGE = "message";
    public static final String DEEPLINK = "deeplink";

    private static final String REFERRAL_KEY = "referral";

    public static ReferralPrefs getInstance() {
        if(instance==null) {
            instance = new ReferralPrefs();
        }
        return instance;
    }

    public boolean hasReferral() {
        return PreferenceStore.getInstance().contains(REFERRAL_KEY);
    }

    public void setReferral(String referral) {
        PreferenceStore.getInstance().putString(REFERRAL_KEY, referral);
    }

    public void clearReferral() {
        PreferenceStore.getInstance().remove(REFERRAL_KEY);
    }

    public String getReferral() {
        return PreferenceStore.getInstance().getString(REFERRAL_KEY, null);
    }

    public boolean hasCompanyReferral(){
        return hasReferral()&&getReferral().contains(COMPANY_ID);
    }

    public boolean hasDeeplinkReferral(){
        return hasReferral()&&getReferral().contains(DEEPLINK);
    }
}
