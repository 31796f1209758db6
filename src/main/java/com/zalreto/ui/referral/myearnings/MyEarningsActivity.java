/*
 * An activity that hosts MyEarningsFragment in its fragment container. It passes on the boolean
 * "checker" extra from its intent, using false when the extra is absent. It sends a "referral"
 * analytics event only when it adds the fragment itself.
 */
package com.zalreto.ui.referral.myearnings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.ui.referral.myearnings.mvp.MyEarningsFragment;
import com.zalreto.utilities.analytics.ClickEvents;

public class MyEarningsActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.tz_activity_my_earnings);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(AppResources.IdRes.fragment_container);

        // A fragment already in the container means the framework restored it after recreation, so
        // neither a second fragment nor a second event is added.
        if (fragment == null) {
            if (getIntent() != null && getIntent().hasExtra("checker")) {
                fragment = MyEarningsFragment.newInstance(getIntent().getBooleanExtra("checker", false));
            } else {
                fragment = MyEarningsFragment.newInstance(false);
            }
            fragmentManager.beginTransaction().add(AppResources.IdRes.fragment_container, fragment).commit();

            trackReferralScreen();
        }

    }

    private void trackReferralScreen() {
        // Sent with an empty description and an empty desc1; only the "referral" category
        // distinguishes this event.
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("referral")
                .setEventDesc("")
                .setDesc1(""));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
