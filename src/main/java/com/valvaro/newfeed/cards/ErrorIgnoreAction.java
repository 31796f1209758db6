/*
 * Shared stateless Rx error callback that casts the error to Throwable and hands it to
 * FeedCardView.ignoreError, whose empty body discards it.
 */
package com.valvaro.newfeed.cards;

import rx.functions.Action1;

final class ErrorIgnoreAction implements Action1 {
    private static final ErrorIgnoreAction INSTANCE = new ErrorIgnoreAction();


    private ErrorIgnoreAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        FeedCardView.ignoreError((Throwable) o);
    }
}
