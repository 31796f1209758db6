package com.cyveria.wom;

import android.graphics.Bitmap;

/**
 * The word-of-mouth campaign as shown to an invited friend: who invited them, the reward and the
 * colours of the welcome card. ShareUtils.saveCampaign fills it from the stored campaign.
 */
public class WomShare {
    public String referrerTitle;
    public String friendReward;
    public String friendRewardUnit;
    public Bitmap qrBitmap;
    public String rewardType;
    public boolean validEmail;
    public String welcomeMessage;
    public String offerTitleColor;
    public String offerDescriptionColor;
    public String campaignBgColor;
    public boolean rewardOnInstall;
    public String friendRewardEvent;
}
