/*
 * Shared stateless error action that hands every throwable to FeedFragment.logScrollError, suited
 * to an onError argument.
 */
package com.valvaro.newfeed;

import rx.functions.Action1;

final class ThrowableCallback implements Action1<Throwable> {

    private static final ThrowableCallback INSTANCE = new ThrowableCallback();

    private ThrowableCallback() {
        // Singleton
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(final Throwable error) {
        FeedFragment.logScrollError(error);
    }
}
