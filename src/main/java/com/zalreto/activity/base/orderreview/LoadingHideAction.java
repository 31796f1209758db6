/*
 * Rx action that onLoadingFinished schedules on the main thread to dismiss the activity's progress
 * loader; the emitted value is ignored.
 */
package com.zalreto.activity.base.orderreview;

import rx.functions.Action1;

final class LoadingHideAction implements Action1 {
    private final OrderReviewActivity activity;

    private LoadingHideAction(OrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(OrderReviewActivity activity) {
        return new LoadingHideAction(activity);
    }

    @Override
    public void call(Object o) {
        // A null loader or one already hidden is left alone, so repeated finish calls do nothing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
