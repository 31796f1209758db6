/*
 * Stateless Rx mapping function that maps each FragmentEvent through
 * CabsActivity.mapLifecycleEvent. One instance, built at class load, is shared.
 */
package com.valvaro.cabs;

final class CabsLifecycleEventMapper implements rx.functions.Func1 {
    private static final CabsLifecycleEventMapper INSTANCE;

    static {
        INSTANCE = new CabsLifecycleEventMapper();
    }

    private CabsLifecycleEventMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.mapLifecycleEvent((com.trello.rxlifecycle.FragmentEvent) value);
    }
}
