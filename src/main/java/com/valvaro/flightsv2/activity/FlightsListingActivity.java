package com.valvaro.flightsv2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.mvp.fragments.FlightsListingFragment;

import org.parceler.Parcels;

import shared.res.flights.R;

/**
 * Hosts the flight results fragment for the search request passed by start.
 */
public class FlightsListingActivity extends AppBaseActivity {

    private FlightsListingFragment listingFragment;
    private FragmentManager fragmentManager;

    /**
     * The search model is wrapped with Parceler under "flights_listing_search_request", and the
     * whole bundle is handed on to the listing fragment.
     */
    public static void start(final Context context, FlightSearchBoxModel searchBoxModel) {
        Intent intent = new Intent(context, FlightsListingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("flights_listing_search_request", Parcels.wrap(FlightSearchBoxModel.class, searchBoxModel));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_flights_listing);
        Bundle bundle = getIntent().getExtras();
        fragmentManager = getSupportFragmentManager();
        listingFragment = FlightsListingFragment.newInstance(bundle);
        // The fragment is added only when the container is empty, so on recreation the restored
        // fragment is kept and used in place of the new instance.
        if (fragmentManager.findFragmentById(R.id.listing_container_fl) == null) {
            fragmentManager.beginTransaction().replace(R.id.listing_container_fl, listingFragment).commitAllowingStateLoss();
        } else {
            listingFragment = (FlightsListingFragment) fragmentManager.findFragmentById(R.id.listing_container_fl);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager.findFragmentById(R.id.listing_container_fl) != null) {
            listingFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Leaves the screen through the default back handling, bypassing the override above.
     */
    public void exitListing() {
        super.onBackPressed();
    }
}
