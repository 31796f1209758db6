package com.zalreto.activity.init;

import com.zalreto.activity.transactions.recharge.Data.NotificationContent;
import com.zalreto.data.TabData;

/**
 * The init config file and answer as the splash reads it: home tabs, partner ids and the recharge
 * sign-up notice, with the onboarding part of {@link InitResponse} that the next screens read.
 */
public class InitConfig extends InitResponse {

    public TabData[] tabs;

    public PartnerConfig partnerConfig;

    public boolean rechargeSignUpEnabled;

    public NotificationContent rechargeData;

    public NotificationContent signUpRechargeData;

    public static class PartnerConfig {
        public String zomatoCompanyId;
    }
}
