/*
 * Shared stateless Func1 that maps each FragmentEvent through the static
 * CabsActivity.onStopLifecycleEvent and returns its result, so one instance can serve every
 * lifecycle-bound stream.
 */
package com.valvaro.cabs;

import com.trello.rxlifecycle.FragmentEvent;

final class LifecycleStopFunc implements rx.functions.Func1 {

    private static final LifecycleStopFunc instance = new LifecycleStopFunc();

    private LifecycleStopFunc() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value that is not FragmentEvent fails the cast.
        return CabsActivity.onStopLifecycleEvent((FragmentEvent) o);
    }
}
