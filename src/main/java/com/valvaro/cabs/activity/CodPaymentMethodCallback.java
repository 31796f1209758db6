/*
 * Passes the item from the cash-on-delivery lookup, cast to PaymentMethod, to
 * onCodPaymentMethodReceived, which treats a null item as an error and closes the screen.
 */
package com.valvaro.cabs.activity;

import com.zalreto.activity.base.model.PaymentMethod;

import rx.functions.Action1;

final class CodPaymentMethodCallback implements Action1 {

    private final CabsOrderReviewActivity activity;

    private CodPaymentMethodCallback(CabsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 forActivity(CabsOrderReviewActivity activity) {
        return new CodPaymentMethodCallback(
                activity
        );
    }

    @Override
    public void call(Object o) {
        activity.onCodPaymentMethodReceived((PaymentMethod) o);
    }

}
