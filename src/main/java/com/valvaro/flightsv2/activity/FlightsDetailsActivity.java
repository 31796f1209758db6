package com.valvaro.flightsv2.activity;

import android.os.Bundle;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.flightsv2.fragment.FlightsDetailsFragment;

import flights.config.R;

/**
 * Details of the chosen flights, opened from the listing through the details link; the link's
 * search parameters arrive in the extras and go to the fragment unchanged.
 */
public class FlightsDetailsActivity extends AppBaseActivity {

    private static final String SCREEN_NAME = "flights_details";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_flights_container);
        if (getSupportFragmentManager().findFragmentById(R.id.flights_container) == null) {
            Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flights_container, FlightsDetailsFragment.newInstance(extras, SCREEN_NAME))
                    .commit();
        }
    }
}
