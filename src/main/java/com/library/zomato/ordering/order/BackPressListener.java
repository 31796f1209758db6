/*
 * Sends a click to the restaurant list activity's back handling, so the view acts like the system
 * back key.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final RestaurantListActivity activity;

    BackPressListener(RestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
