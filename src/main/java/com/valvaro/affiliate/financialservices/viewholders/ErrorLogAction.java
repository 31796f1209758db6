/*
 * A single shared Action1 that casts its argument to Throwable and passes it to
 * ProductViewHolder.logSubscriptionError; any other argument type throws ClassCastException.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ProductViewHolder.logSubscriptionError((Throwable) o);
    }
}
