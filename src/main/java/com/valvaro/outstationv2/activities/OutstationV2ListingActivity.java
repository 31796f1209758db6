package com.valvaro.outstationv2.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.fragments.OutstationV2ListingFragment;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

import org.parceler.Parcels;

/**
 * Cabs found for a search; the search arrives as a Parcels-wrapped extra "oc_v2_search_request".
 */
public class OutstationV2ListingActivity extends AppBaseActivity {

    static final String SEARCH_REQUEST_KEY = "oc_v2_search_request";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_outstation_v2_activity_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_outstation_v2_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            OutstationV2UserSearchModel searchModel = getIntent().getExtras() == null ? null
                    : (OutstationV2UserSearchModel) Parcels.unwrap(getIntent().getExtras().getParcelable(SEARCH_REQUEST_KEY));
            if (searchModel == null) {
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tz_outstation_v2_container, OutstationV2ListingFragment.newInstance(searchModel))
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
