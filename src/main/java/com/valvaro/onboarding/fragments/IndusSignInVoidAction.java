/*
 * Adapts an IndusSignInFragment to an RxJava Action1: each item it receives is cast to Void and
 * handed, with the captured fragment, to IndusSignInFragment.onVoidEvent.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInVoidAction implements Action1 {
    private final IndusSignInFragment fragment;

    private IndusSignInVoidAction(IndusSignInFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(IndusSignInFragment fragment) {
        return new IndusSignInVoidAction(fragment);
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.onVoidEvent(fragment, (Void) arg);
    }
}
