package com.zalreto.landing.explore;

import i.d.o;

/**
 * Filter predicate that passes only non-null items; one shared instance, since it holds no state.
 */
final class NonNullFunc implements o {

    private static final NonNullFunc INSTANCE = new NonNullFunc();

    private NonNullFunc() {
    }

    public static o getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return o != null;
    }
}
