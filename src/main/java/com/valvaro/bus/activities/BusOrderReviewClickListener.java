/*
 * Forwards each click to the activity's handleClick with the clicked view; the private constructor
 * means instances come only from create, and each holds a strong reference to the activity.
 */
package com.valvaro.bus.activities;

import android.view.View;

final class BusOrderReviewClickListener implements View.OnClickListener {
    private final BusOrderReviewActivity activity;

    private BusOrderReviewClickListener(BusOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BusOrderReviewActivity activity) {
        return new BusOrderReviewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
