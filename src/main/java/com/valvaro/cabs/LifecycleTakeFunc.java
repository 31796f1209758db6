/*
 * Func1 held as one static instance; each FragmentEvent is passed to
 * CabsActivity.onTakeLifecycleEvent, and that method's result is returned as the mapped value.
 */
package com.valvaro.cabs;

import com.trello.rxlifecycle.FragmentEvent;

final class LifecycleTakeFunc implements rx.functions.Func1 {

    private static final LifecycleTakeFunc instance = new LifecycleTakeFunc();

    private LifecycleTakeFunc() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value that is not FragmentEvent fails the cast.
        return CabsActivity.onTakeLifecycleEvent((FragmentEvent) o);
    }
}
