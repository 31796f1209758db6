/*
 * Rx click handler that, for each item it receives, asks the activity's presenter to submit the
 * order. The item itself is ignored.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.activity;

import rx.functions.Action1;

final class ClearPresenterAction implements Action1 {

    private final MergedOrderReviewBaseActivity activity;

    private ClearPresenterAction(final MergedOrderReviewBaseActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(final MergedOrderReviewBaseActivity activity) {
        return new ClearPresenterAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.presenter.submitOrder();
    }
}
