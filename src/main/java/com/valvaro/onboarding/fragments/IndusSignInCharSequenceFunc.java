/*
 * Stateless Func1 that casts its argument to CharSequence and returns whatever
 * IndusSignInFragment.mapCharSequence yields.
 */
package com.valvaro.onboarding.fragments;

import rx.functions.Func1;

final class IndusSignInCharSequenceFunc implements Func1 {
    /**
     * Nothing is captured, so one shared instance serves every caller of getInstance.
     */
    private static final IndusSignInCharSequenceFunc INSTANCE = new IndusSignInCharSequenceFunc();

    private IndusSignInCharSequenceFunc() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        return IndusSignInFragment.mapCharSequence((CharSequence) arg);
    }
}
