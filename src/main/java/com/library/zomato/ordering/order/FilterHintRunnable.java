/*
 * When run, calls onPostLoad on the fragment of the list load task that posted it.
 */
package com.library.zomato.ordering.order;

class FilterHintRunnable implements Runnable {

    final RestaurantListLoadTask task;

    FilterHintRunnable(RestaurantListLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.onPostLoad();
    }
}
