/*
 * Retry button listener for the center screen's error view. Each tap asks the landing presenter to
 * load the subscription status again, the same call made on first start and on a new intent.
 */
package com.valvaro.subscription.landing.activity;

import android.view.View;

import com.valvaro.subscription.landing.api.LandingPresenter;

final class RetryClickListener implements View.OnClickListener {

    private final SubscriptionCenterActivity activity;

    private RetryClickListener(SubscriptionCenterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SubscriptionCenterActivity activity) {
        return new RetryClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ((LandingPresenter) activity.getPresenter()).loadStatus();
    }
}
