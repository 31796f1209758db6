package com.valvaro.homeservices.homeservices.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.directtalk.R;
import com.valvaro.homeservices.homeservices.Fragments.HomeServicesAvailabilityFragment;

/**
 * Hosts the slot (availability) screen of a home service; the service comes from the "id" and
 * "type" extras of the launching intent or link.
 */
public class HomeServicesAvailabilityActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_home_services);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            HomeServicesAvailabilityFragment fragment = HomeServicesAvailabilityFragment.newInstance(
                    getIntent().getStringExtra("id"), getIntent().getStringExtra("type"));
            fragmentManager.beginTransaction().add(R.id.tz_home_services_container, fragment).commit();
        }
    }
}
