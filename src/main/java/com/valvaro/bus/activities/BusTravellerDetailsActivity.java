/*
 * Hosts the traveller details fragment. It sets the layout and, only when the container is still
 * empty, adds a new fragment that carries the launching intent's extras as its arguments.
 */
package com.valvaro.bus.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.fragment.BusTravellerDetailsFragment;

/**
 * Activity used to hold the Traveller Details Fragment
 */
public class BusTravellerDetailsActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.tz_activity_bus_traveller_details);
        Bundle intentExtras = getIntent().getExtras();
        FragmentManager fm = getSupportFragmentManager();
        BusTravellerDetailsFragment fragment = BusTravellerDetailsFragment.newInstance();
        // After recreation the fragment manager restores the earlier fragment, so this check stops
        // a second copy; the instance built above is then simply dropped.
        if (fm.findFragmentById(AppResources.IdRes.tz_bus_traveller_details_fragment_container) == null) {
            fragment.setArguments(intentExtras);
            fm.beginTransaction().add(AppResources.IdRes.tz_bus_traveller_details_fragment_container, fragment).commitAllowingStateLoss();
        }
    }
}
