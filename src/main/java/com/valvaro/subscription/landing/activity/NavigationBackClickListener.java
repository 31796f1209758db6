/*
 * Toolbar navigation click listener that calls the activity's onBackPressed, so an up tap takes
 * the same path as the back key: the stored subscription component is released, then the screen
 * finishes.
 */
package com.valvaro.subscription.landing.activity;

import android.view.View;

final class NavigationBackClickListener implements View.OnClickListener {

    private final SubscriptionCenterActivity activity;

    private NavigationBackClickListener(SubscriptionCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SubscriptionCenterActivity activity) {
        return new NavigationBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
