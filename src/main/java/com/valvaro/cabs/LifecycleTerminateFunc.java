/*
 * One static, stateless Func1 instance that turns each FragmentEvent into the value returned by
 * CabsActivity.onTerminateLifecycleEvent; it can be shared because it keeps no fields.
 */
package com.valvaro.cabs;

import com.trello.rxlifecycle.FragmentEvent;

final class LifecycleTerminateFunc implements rx.functions.Func1 {
    private static final LifecycleTerminateFunc instance = new LifecycleTerminateFunc();

    private LifecycleTerminateFunc() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value that is not FragmentEvent fails the cast.
        return CabsActivity.onTerminateLifecycleEvent((FragmentEvent) o);
    }
}
