/*
 * Hosts the home services search fragment in the listing layout's container. A new fragment is
 * added only on a first start with an empty container, so a recreated activity keeps the restored
 * fragment.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2SearchFragment;
import com.valvaro.resources.AppResources;

public class HomeServicesV2SearchActivity extends AppBaseActivity {
    private HomeServicesV2SearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResources.tz_activity_home_services_v2_listing);
        FragmentManager fragmentManager = getSupportFragmentManager();
        searchFragment = (HomeServicesV2SearchFragment) fragmentManager.findFragmentById(AppResources.IdResources.tz_home_services_container);
        if (searchFragment == null) {
            // If state was saved but no fragment was restored, nothing is added and the container
            // stays empty.
            if (savedInstanceState == null) {
                searchFragment = HomeServicesV2SearchFragment.newInstance();
                fragmentManager.beginTransaction().add(AppResources.IdResources.tz_home_services_container, searchFragment).commit();
            }
        }
    }
}
