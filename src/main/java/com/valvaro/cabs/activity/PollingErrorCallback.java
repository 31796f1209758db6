/*
 * Handles a failure in the polling stream. It logs the error, stops polling (which dismisses the
 * progress dialog) and shows the empty state, whose retry button reruns loadContent.
 */
package com.valvaro.cabs.activity;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class PollingErrorCallback implements Action1 {

    private final CabsOrderReviewActivity activity;

    private PollingErrorCallback(CabsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 forActivity(CabsOrderReviewActivity activity) {
        return new PollingErrorCallback(
                activity
        );
    }

    @Override
    public void call(Object throwable) {
        Throwable t = (Throwable) throwable;
        Logger.logObject(CabsOrderReviewActivity.TAG61, t);
        activity.stopPollingOrderStatus();
        activity.showEmpty(t);
    }

}
