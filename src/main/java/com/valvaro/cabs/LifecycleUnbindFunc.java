/*
 * Stateless Func1 exposed through a single static instance that maps each FragmentEvent to the
 * result of CabsActivity.onUnbindLifecycleEvent, with no extra context.
 */
package com.valvaro.cabs;

import com.trello.rxlifecycle.FragmentEvent;

final class LifecycleUnbindFunc implements rx.functions.Func1 {
    private static final LifecycleUnbindFunc instance = new LifecycleUnbindFunc();

    private LifecycleUnbindFunc() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value that is not FragmentEvent fails the cast.
        return CabsActivity.onUnbindLifecycleEvent((FragmentEvent) o);
    }
}
