package com.valvaro.cabs;

import com.trello.rxlifecycle.b_2;

/**
 * Stateless mapping function, kept as one shared instance.
 */
final class LifecycleTakeFunc implements i.d.o {

    private static final LifecycleTakeFunc instance = new LifecycleTakeFunc();

    private LifecycleTakeFunc() {

    }

    public static i.d.o getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value that is not b_2 fails the cast.
        return CabsActivity.onTakeLifecycleEvent((b_2) o);
    }
}
