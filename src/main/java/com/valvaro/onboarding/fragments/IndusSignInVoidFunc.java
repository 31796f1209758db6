/*
 * Func1 bound to an IndusSignInFragment: each Void item it receives is mapped through
 * IndusSignInFragment.mapVoidEvent, and that method's result becomes the emitted value.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Func1;

final class IndusSignInVoidFunc implements Func1 {
    private final IndusSignInFragment fragment;

    private IndusSignInVoidFunc(IndusSignInFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(IndusSignInFragment fragment) {
        return new IndusSignInVoidFunc(fragment);
    }

    @Override
    public Object call(Object arg) {
        return IndusSignInFragment.mapVoidEvent(fragment, (Void) arg);
    }
}
