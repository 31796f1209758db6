/*
 * Click handler for the no-results retry view; each click asks the task's fragment to load
 * restaurants again.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class RetryClickListener4 implements View.OnClickListener {

    final RestaurantListLoadTask task;

    RetryClickListener4(RestaurantListLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.fragment.loadRestaurants();
    }
}
