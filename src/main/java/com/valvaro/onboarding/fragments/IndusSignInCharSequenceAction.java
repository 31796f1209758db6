/*
 * Binds an IndusSignInFragment to an RxJava Action1 so each item it receives is cast to
 * CharSequence and forwarded to the fragment's static onCharSequenceEvent handler; an item of
 * another type fails the cast.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Action1;

final class IndusSignInCharSequenceAction implements Action1 {
    private final IndusSignInFragment fragment;

    private IndusSignInCharSequenceAction(IndusSignInFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(IndusSignInFragment fragment) {
        return new IndusSignInCharSequenceAction(fragment);
    }

    @Override
    public void call(Object arg) {
        IndusSignInFragment.onCharSequenceEvent(fragment, (CharSequence) arg);
    }
}
