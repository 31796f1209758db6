/*
 * Shared, stateless Action1 for an RxJava error path: it casts the error to Throwable and passes
 * it to IndusSignInFragment.logNameError.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInErrorReporter implements Action1 {
    private static final IndusSignInErrorReporter INSTANCE = new IndusSignInErrorReporter();

    private IndusSignInErrorReporter() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.logNameError((Throwable) arg);
    }
}
