package com.valvaro.cabs;

import com.trello.rxlifecycle.b_2;

/**
 * Stateless mapping function, kept as one shared instance.
 */
final class LifecycleBindFunc implements i.d.o {

    private static final LifecycleBindFunc instance = new LifecycleBindFunc();

    private LifecycleBindFunc() {

    }

    public static i.d.o getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value that is not b_2 fails the cast with ClassCastException.
        return CabsActivity.onBindLifecycleEvent((b_2) o);
    }
}
