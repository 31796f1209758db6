package com.valvaro.cabs;

import com.trello.rxlifecycle.FragmentEvent;

/**
 * Stateless mapping function, kept as one shared instance.
 */
final class LifecycleBindFunc implements rx.functions.Func1 {

    private static final LifecycleBindFunc instance = new LifecycleBindFunc();

    private LifecycleBindFunc() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value that is not FragmentEvent fails the cast with ClassCastException.
        return CabsActivity.onBindLifecycleEvent((FragmentEvent) o);
    }
}
