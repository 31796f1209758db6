/*
 * A single shared Action1 that casts its argument to Throwable and passes it to
 * ProductViewHolder.logError; any other argument type throws ClassCastException.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ProductViewHolder.logError((Throwable) o);
    }
}
