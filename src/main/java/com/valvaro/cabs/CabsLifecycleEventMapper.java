package com.valvaro.cabs;

/**
 * Stateless function that hands each lifecycle event to CabsActivity.mapLifecycleEvent; one shared
 * instance serves every caller.
 */
final class CabsLifecycleEventMapper implements i.d.o {
    private static final CabsLifecycleEventMapper INSTANCE;

    static {
        INSTANCE = new CabsLifecycleEventMapper();
    }

    private CabsLifecycleEventMapper() {
    }

    public static i.d.o getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.mapLifecycleEvent((com.trello.rxlifecycle.b_2) value);
    }
}
