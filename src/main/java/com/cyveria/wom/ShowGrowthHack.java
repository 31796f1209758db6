package com.cyveria.wom;

import android.os.Bundle;

import com.cyveria.ReferralLauncher;
import com.cyveria.android.CyveriaEnums;

/**
 * Opens the word-of-mouth referral popup for the user's pending earnings (the "user_earnings"
 * extra) once the campaign details arrive.
 */
public class ShowGrowthHack extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int userEarnings = getIntent().getIntExtra("user_earnings", 0);
        ReferralLauncher.startReferral(this, CyveriaEnums.ShareChannel.Word_of_Mouth, userEarnings);
    }
}
