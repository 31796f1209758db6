/*
 * Hosts the hotel listing fragment in a single container, passing the activity's intent extras to
 * it as arguments when the container is first filled.
 */
package com.valvaro.hotels.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.hotels.R;
import com.valvaro.hotels.mvp.fragment.HotelListingFragment;

public class HotelListingActivity extends AppBaseActivity {

    public static final String TAG = HotelListingActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    private HotelListingFragment listingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super
        super.onCreate(savedInstanceState);

        // content
        setContentView(R.layout.tz_activity_hotel_listing);

        Bundle bundle = getIntent().getExtras();

        // fragment manager
        fragmentManager = getSupportFragmentManager();

        // create listing fragment
        listingFragment = HotelListingFragment.newInstance();

        // A fragment is added only when the container is empty; after recreation the restored
        // fragment is kept and the new instance is dropped in its favour.
        if (fragmentManager.findFragmentById(R.id.fl_listing_container) == null) {
            // set extras
            listingFragment.setArguments(bundle);

            // inject
            fragmentManager.beginTransaction().add(R.id.fl_listing_container, listingFragment).commitAllowingStateLoss();
        } else {
            listingFragment = (HotelListingFragment) fragmentManager.findFragmentById(R.id.fl_listing_container);
        }

    }

    @Override
    public void onBackPressed() {
        // While the container holds a fragment, back only calls isNetworkMonitoringEnabled on it
        // and does not close the activity.
        if (fragmentManager.findFragmentById(R.id.fl_listing_container) != null) {
            // let the listing fragment handle back
            listingFragment.isNetworkMonitoringEnabled();
        } else {
            // finish activity
            super.onBackPressed();
        }
    }

    /**
     * Go back.
     */
    public void goBack() {
        // Skips the override above and performs the default back behaviour directly.
        super.onBackPressed();
    }

}
