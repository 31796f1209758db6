/*
 * Adapts an IndusSignInFragment to an RxJava Action1: each item it receives is cast to Void and
 * handed, with the captured fragment, to IndusSignInFragment.onCompletionEvent.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInCompletionAction implements Action1 {
    private final IndusSignInFragment fragment;

    private IndusSignInCompletionAction(IndusSignInFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(IndusSignInFragment fragment) {
        return new IndusSignInCompletionAction(fragment);
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.onCompletionEvent(fragment, (Void) arg);
    }
}
