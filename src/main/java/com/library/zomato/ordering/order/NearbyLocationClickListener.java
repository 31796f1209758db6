package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.LocalitySuggestion;

import java.util.ArrayList;

/**
 * A nearby locality in the home locality search (its row tag holds its index): applies it.
 */
class NearbyLocationClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;
    final ArrayList<LocalitySuggestion> locations;

    NearbyLocationClickListener(ZomatoOrderingHome home, ArrayList<LocalitySuggestion> locations) {
        this.home = home;
        this.locations = locations;
    }

    @Override
    public void onClick(View v) {
        LocalitySuggestion location = locations.get((Integer) v.getTag());
        home.hideKeyboard();
        home.applyLocality(location.getId(), location.getHint());
    }
}
