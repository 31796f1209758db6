package com.valvaro.food.activity;

import android.os.Bundle;

import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.data.RestaurantListingFilter;
import com.valvaro.food.fragments.FoodCollectionsListingFragment;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.parceler.Parcels;

/**
 * Lists the restaurants of one collection picked on the restaurant listing; the intent carries the
 * collection ("collection_data"), the user's place ("food_location") and the sort ("sort_filter").
 */
public class FoodCollectionsListingActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_food_collections_listing);
        if (savedInstanceState == null) {
            UserLocation location = (UserLocation) getIntent().getSerializableExtra("food_location");
            FoodRestaurantListingData.CollectionGrid.CollectionItem collectionItem =
                    Parcels.unwrap(getIntent().getParcelableExtra("collection_data"));
            RestaurantListingFilter sortFilter = Parcels.unwrap(getIntent().getParcelableExtra("sort_filter"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.food_collections_container,
                            FoodCollectionsListingFragment.newInstance(location, collectionItem, sortFilter))
                    .commit();
        }
    }
}
