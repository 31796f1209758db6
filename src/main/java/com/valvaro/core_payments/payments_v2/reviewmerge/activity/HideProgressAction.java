/*
 * Rx action that dismisses the activity's shared progress loader. The activity posts it to the
 * main thread through hideProgress.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.activity;

import rx.functions.Action1;

/**
 * Hide Progress Action Class.
 */
final class HideProgressAction implements Action1 {

    private final MergedOrderReviewBaseActivity activity;

    private HideProgressAction(final MergedOrderReviewBaseActivity activity) {
        this.activity = activity;
    }

    public static
    Action1 create(final MergedOrderReviewBaseActivity activity) {
        return new HideProgressAction(activity);
    }

    @Override
    public void call(Object o) {
        // Both checks make early or repeated hides harmless: nothing happens if no loader was ever
        // created or it is already dismissed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }
}
