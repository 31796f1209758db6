/*
 * Set by showError as the error view's retry listener: a click hides the error view, then calls
 * retry on the activity's presenter, which the cast requires to be an OrderReviewPresenter.
 */
package com.zalreto.activity.base.orderreview;

import android.view.View;

final class ErrorRetryListener implements View.OnClickListener {
    private final OrderReviewActivity activity;

    private ErrorRetryListener(OrderReviewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(OrderReviewActivity activity) {
        return new ErrorRetryListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        ((OrderReviewPresenter) activity.getPresenter()).retry();
    }
}
