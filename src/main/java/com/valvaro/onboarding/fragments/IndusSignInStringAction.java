/*
 * Adapts an IndusSignInFragment to an RxJava Action1: each item it receives is cast to String and
 * handed, with the captured fragment, to IndusSignInFragment.onStringEvent.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInStringAction implements Action1 {
    private final IndusSignInFragment fragment;

    private IndusSignInStringAction(IndusSignInFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(IndusSignInFragment fragment) {
        return new IndusSignInStringAction(fragment);
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.onStringEvent(fragment, (String) arg);
    }
}
