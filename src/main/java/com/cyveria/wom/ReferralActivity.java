package com.cyveria.wom;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.cyveria.ReferralPopupHelper;
import com.cyveria.android.CyveriaAPI;
import com.cyveria.android.CyveriaEnums;
import com.cyveria.android.CampaignDetails;

/**
 * Activity that starts the Word of Mouth share flow and shows the referral popup once campaign
 * details arrive.
 */
public class ReferralActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState, PersistableBundle persistentState) {
        // The platform calls this two-argument onCreate only for activities declared to persist
        // across restarts; it forwards to the one-argument onCreate below, which runs the launch.
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CyveriaAPI.launchCampaign(ReferralActivity.this, CyveriaEnums.ShareChannel.Word_of_Mouth, new CyveriaAPI.CampaignCallback() {
            @Override
            public void onCampaign(CampaignDetails campaignDetails) {
                // A null campaign means no popup is shown.
                if (campaignDetails != null) {
                    String implementationType = campaignDetails.tertiaryText;
                    ReferralPopupHelper.openReferral(ReferralActivity.this, campaignDetails);
                }
            }
        });
    }
}
