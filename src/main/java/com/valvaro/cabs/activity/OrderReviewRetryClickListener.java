/*
 * Retry handler for the review screen's error view. It hides the error view and reruns
 * loadContent, which again chooses between polling and loading the review from the current intent.
 */
package com.valvaro.cabs.activity;

import android.view.View;

final class OrderReviewRetryClickListener implements View.OnClickListener {

    private final CabsOrderReviewActivity activity;

    private OrderReviewRetryClickListener(CabsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener forActivity(CabsOrderReviewActivity activity) {
        return new OrderReviewRetryClickListener(
                activity
        );
    }

    @Override
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.loadContent();
    }

}
