/*
 * Adapts an IndusSignInFragment to an RxJava Action1 like IndusSignInVoidAction, but each Void
 * item is routed to IndusSignInFragment.onSecondaryVoidEvent instead.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInVoidAction2 implements Action1 {
    private final IndusSignInFragment fragment;

    private IndusSignInVoidAction2(IndusSignInFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(IndusSignInFragment fragment) {
        return new IndusSignInVoidAction2(fragment);
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.onSecondaryVoidEvent(fragment, (Void) arg);
    }
}
