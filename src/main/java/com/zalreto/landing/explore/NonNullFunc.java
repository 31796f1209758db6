/*
 * A filter predicate that passes any non-null value; because it holds no state, one shared
 * instance serves every caller.
 */
package com.zalreto.landing.explore;

import rx.functions.Func1;

final class NonNullFunc implements Func1 {

    private static final NonNullFunc INSTANCE = new NonNullFunc();

    private NonNullFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return o != null;
    }
}
