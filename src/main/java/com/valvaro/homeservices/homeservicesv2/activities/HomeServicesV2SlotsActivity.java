/*
 * Hosts the address-and-time slots screen. onCreate inflates the layout, sets up the toolbar,
 * keeps the saved-state bundle, reads a parceled model from the "intent_model" extra, and then
 * attaches a HomeServicesV2SlotsFragment built from that model. The order matters because
 * showFragment reads both savedState and intentModel, and both are set just before it runs.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2SlotsFragment;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.resources.R;

import org.parceler.Parcels;

public class HomeServicesV2SlotsActivity extends AppBaseActivity {

    /**
     * Holds the Bundle given to onCreate; null means a fresh start, which is the only case in
     * which showFragment touches the fragment container.
     */
    private Bundle savedState;
    /**
     * Stays null when the intent or its extra is missing, and in that case null is passed to
     * newInstance.
     */
    private HomeServicesV2IntentModel intentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_hs_v2_activity_address_list);
        setupToolbar();
        savedState = savedInstanceState;
        readIntentModel();
        showFragment();
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_main);
        TextView mTvToolbarTitle = (TextView) findViewById(R.id.tz_tv_toolbar_title);
        setSupportActionBar(mToolbar);
        // The action bar's own title is blanked so that only the custom TextView shows the
        // heading. Elevation is applied only on Lollipop (API 21) and later.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            mTvToolbarTitle.setText(getString(R.string.tz_address_and_time));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AppUtils.applyTypefaceRecursive(mToolbar , ZalretoApplication.regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSupportActionBar().setElevation(10.0F);
            }
        }
    }

    private void readIntentModel() {
        // Parcels.unwrap turns the Parcelable wrapper stored in the extra back into the model
        // object.
        if (getIntent() != null && getIntent().getParcelableExtra("intent_model") != null) {
            this.intentModel = Parcels.unwrap(getIntent().getParcelableExtra("intent_model"));
        }
    }

    private void showFragment() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // Only attach the fragment on a fresh start; after recreation the system restores it
        if (mFragmentManager != null && savedState == null) {
            HomeServicesV2SlotsFragment mFragment = (HomeServicesV2SlotsFragment) mFragmentManager.findFragmentById(R.id.tz_fragment_container);
            // If a fragment is already in the container, it is re-attached with replace; otherwise
            // a new one is added. commitAllowingStateLoss lets the commit go through even after
            // state was saved, but such a transaction may be lost on restore.
            if (mFragment == null) {
                mFragment = HomeServicesV2SlotsFragment.newInstance(intentModel);
                mFragmentManager.beginTransaction().add(R.id.tz_fragment_container, mFragment).commitAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().replace(R.id.tz_fragment_container, mFragment).commitAllowingStateLoss();
            }
        }
    }
}
