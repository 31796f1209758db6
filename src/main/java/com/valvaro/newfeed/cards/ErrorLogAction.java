/*
 * Shared stateless Rx error callback that casts the value to Throwable and hands it to
 * DataBalanceCardViewHolder.logError.
 */
package com.valvaro.newfeed.cards;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        DataBalanceCardViewHolder.logError((Throwable) o);
    }
}
