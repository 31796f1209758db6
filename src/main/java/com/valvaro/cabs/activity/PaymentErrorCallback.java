/*
 * Routes any error from the cash-on-delivery options lookup to handlePaymentError, which dismisses
 * the progress dialog and closes the screen.
 */
package com.valvaro.cabs.activity;

import rx.functions.Action1;

final class PaymentErrorCallback implements Action1 {

    private final CabsOrderReviewActivity activity;

    private PaymentErrorCallback(CabsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 forActivity(CabsOrderReviewActivity activity) {
        return new PaymentErrorCallback(
                activity
        );
    }

    @Override
    public void call(Object o) {
        activity.handlePaymentError((Throwable) o);
    }

}
