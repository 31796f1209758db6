/*
 * Single shared RxJava Action1 that casts its argument to Throwable and logs it through
 * Logger.log. It holds no state, so the one static INSTANCE can serve every subscriber.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogAction2 implements Action1 {

    private static final ThrowableLogAction2 INSTANCE = new ThrowableLogAction2();

    private ThrowableLogAction2() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        final Throwable throwable = (Throwable) o;
        Logger.log(throwable);
    }
}
