package com.valvaro.cabs;

import com.trello.rxlifecycle.b_2;

/**
 * Stateless mapping function, kept as one shared instance.
 */
final class LifecycleUnbindFunc implements i.d.o {
    private static final LifecycleUnbindFunc instance = new LifecycleUnbindFunc();

    private LifecycleUnbindFunc() {

    }

    public static i.d.o getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value that is not b_2 fails the cast.
        return CabsActivity.onUnbindLifecycleEvent((b_2) o);
    }
}
