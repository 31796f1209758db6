/*
 * Rx action that onLoadingStarted schedules on the main thread to build a progress loader over the
 * activity's root content view and show it; the emitted value is ignored.
 */
package com.zalreto.activity.base.orderreview;

import com.zalreto.view.ProgressLoader;

import rx.functions.Action1;

final class LoadingShowAction implements Action1 {
    private final OrderReviewActivity activity;

    private LoadingShowAction(OrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(OrderReviewActivity activity) {
        return new LoadingShowAction(activity);
    }

    @Override
    public void call(Object o) {
        // A new loader is made only when none exists or the last one is no longer showing, so
        // back-to-back start calls keep one loader on screen.
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressLoader.create(activity.findViewById(android.R.id.content));
            activity.progressDialog.jhampakView.start();
            activity.progressDialog.show();
        }
    }
}
