/*
 * Rx action that creates and shows a progress loader over the activity's content view. It stores
 * the loader in the activity's shared progressDialog field, where HideProgressAction later finds
 * it.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.activity;

import com.zalreto.view.ProgressLoader;

import rx.functions.Action1;

/**
 * Show Progress Action
 */
final class ShowProgressAction implements Action1 {

    private final MergedOrderReviewBaseActivity activity;

    private ShowProgressAction(final MergedOrderReviewBaseActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(final MergedOrderReviewBaseActivity activity) {
        return new ShowProgressAction(activity);
    }


    @Override
    public void call(Object o) {
        // A new loader is built only when none exists or the last one is not showing, so repeated
        // shows reuse the visible loader instead of stacking.
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressLoader.create(activity.findViewById(android.R.id.content));
            activity.progressDialog.jhampakView.start();
            activity.progressDialog.show();
        }
    }

}
