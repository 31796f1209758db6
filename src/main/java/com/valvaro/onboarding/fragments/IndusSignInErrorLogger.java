/*
 * Shared, stateless Action1 for an RxJava error path: it casts the error to Throwable and passes
 * it to IndusSignInFragment.logOfferError.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInErrorLogger implements Action1 {
    private static final IndusSignInErrorLogger INSTANCE = new IndusSignInErrorLogger();

    private IndusSignInErrorLogger() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.logOfferError((Throwable) arg);
    }
}
