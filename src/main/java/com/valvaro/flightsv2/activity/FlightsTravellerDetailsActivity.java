package com.valvaro.flightsv2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.mvp.fragments.FlightsTravellerDetailsFragment;

import org.parceler.Parcels;

import flights.config.R;

/** The travellers, contact and GST details of a booking, for the flights chosen on details. */
public class FlightsTravellerDetailsActivity extends AppBaseActivity {

    static final String KEY_FLIGHT_DETAILS = "flight_details";

    public static void start(Context context, FlightDetails details) {
        Intent intent = new Intent(context, FlightsTravellerDetailsActivity.class);
        intent.putExtra(KEY_FLIGHT_DETAILS, Parcels.wrap(FlightDetails.class, details));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_flights_container);
        if (getSupportFragmentManager().findFragmentById(R.id.flights_container) == null) {
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flights_container, FlightsTravellerDetailsFragment.newInstance(args))
                    .commit();
        }
    }
}
