package com.valvaro.flightsv2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.flightsv2.mvp.fragments.FlightsWebCheckinFragment;

import flights.config.R;

/** The airlines offering web check-in, each opening the airline's check-in page. */
public class FlightsWebCheckinActivity extends AppBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FlightsWebCheckinActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_flights_container);
        if (getSupportFragmentManager().findFragmentById(R.id.flights_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flights_container, FlightsWebCheckinFragment.newInstance())
                    .commit();
        }
    }
}
