/*
 * Shared stateless predicate that keeps strictly positive integers: 3 passes, while 0 and
 * negatives are dropped.
 */
package com.valvaro.newfeed;

import rx.functions.Func1;

final class PositiveFilterFunc implements Func1<Integer, Boolean> {

    private static final PositiveFilterFunc INSTANCE = new PositiveFilterFunc();

    private PositiveFilterFunc() {
        // Singleton
    }

    public static Func1<Integer, Boolean> get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(final Integer integer) {
        return integer > 0;
    }
}
