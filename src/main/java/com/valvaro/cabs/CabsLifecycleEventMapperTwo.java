/*
 * Stateless Rx mapping function that turns each FragmentEvent into the result of
 * CabsActivity.mapLifecycle. One instance, made in the static initializer, serves every caller.
 */
package com.valvaro.cabs;

final class CabsLifecycleEventMapperTwo implements rx.functions.Func1 {
    private static final CabsLifecycleEventMapperTwo INSTANCE;

    static {
        INSTANCE = new CabsLifecycleEventMapperTwo();
    }

    private CabsLifecycleEventMapperTwo() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.mapLifecycle((com.trello.rxlifecycle.FragmentEvent) value);
    }
}
