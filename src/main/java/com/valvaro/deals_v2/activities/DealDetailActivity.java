/*
 * Hosts one DealDetailFragment for the offer id taken from the launching intent's "offer_id"
 * extra, and passes activity results on to it. On first creation it builds the fragment, sets the
 * id as an argument and adds it to the container. After recreation the fragment manager already
 * holds the fragment, so that instance is reused.
 */
package com.valvaro.deals_v2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import app.res.main.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.deals_v2.fragments.DealDetailFragment;

public class DealDetailActivity extends AppBaseActivity {

    private String offerId;
    private DealDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deal_detail);

        FragmentManager fragmentManager = getSupportFragmentManager();
        offerId = getIntent().getStringExtra("offer_id");

        detailFragment = (DealDetailFragment) fragmentManager.findFragmentById(R.id
                .deal_detail_container);
        // Null only on a first launch. A recreated activity gets the fragment back from the
        // fragment manager, and adding it again would put a second copy in the container.
        if (detailFragment == null) {
            detailFragment = DealDetailFragment.newInstance(offerId);

            Bundle arguments = new Bundle();
            arguments.putString("offer_id", offerId);
            detailFragment.setArguments(arguments);

            fragmentManager.beginTransaction().add(R.id.deal_detail_container, detailFragment)
                    .commitAllowingStateLoss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(detailFragment != null) {
            // Results from activities started through the activity reach the fragment only by this
            // explicit call.
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
