package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.R;

/**
 * The "current location" row of the home locality search: searches around the device location
 * (no locality id, so the results use the SDK coordinates).
 */
class CurrentLocationClickListener implements View.OnClickListener {

    final ZomatoOrderingHome home;

    CurrentLocationClickListener(ZomatoOrderingHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.hideKeyboard();
        home.applyLocality(0, home.getResources().getString(R.string.current_location));
    }
}
