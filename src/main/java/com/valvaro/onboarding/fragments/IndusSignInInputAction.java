/*
 * Adapts an IndusSignInFragment to an RxJava Action1: each item it receives is cast to
 * CharSequence and handed, with the captured fragment, to IndusSignInFragment.onInputEvent.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInInputAction implements Action1 {
    private final IndusSignInFragment fragment;

    private IndusSignInInputAction(IndusSignInFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(IndusSignInFragment fragment) {
        return new IndusSignInInputAction(fragment);
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.onInputEvent(fragment, (CharSequence) arg);
    }
}
