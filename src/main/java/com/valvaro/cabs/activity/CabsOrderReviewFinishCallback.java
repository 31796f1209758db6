/*
 * Event-bus listener for CabsOrderReviewActivity: a true item closes the activity through
 * finishAfterPayment, and a false item is ignored.
 */
package com.valvaro.cabs.activity;

import rx.functions.Action1;

final class CabsOrderReviewFinishCallback implements Action1 {

    private final CabsOrderReviewActivity activity;

    private CabsOrderReviewFinishCallback(CabsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 forActivity(CabsOrderReviewActivity activity) {
        return new CabsOrderReviewFinishCallback(
                activity
        );
    }

    @Override
    public void call(Object o) {
        if ((boolean) o) {
            activity.finishAfterPayment();
        }
    }

}
