/*
 * Shared, stateless Action1 for an RxJava error path: it casts the error to Throwable and passes
 * it to IndusSignInFragment.logSignInError.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInErrorHandler implements Action1 {
    private static final IndusSignInErrorHandler INSTANCE = new IndusSignInErrorHandler();

    private IndusSignInErrorHandler() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.logSignInError((Throwable) arg);
    }
}
