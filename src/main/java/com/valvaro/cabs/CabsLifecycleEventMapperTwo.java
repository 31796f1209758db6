package com.valvaro.cabs;

/**
 * Shared stateless function that maps each lifecycle event through CabsActivity.mapLifecycle.
 */
final class CabsLifecycleEventMapperTwo implements i.d.o {
    private static final CabsLifecycleEventMapperTwo INSTANCE;

    static {
        INSTANCE = new CabsLifecycleEventMapperTwo();
    }

    private CabsLifecycleEventMapperTwo() {
    }

    public static i.d.o getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.mapLifecycle((com.trello.rxlifecycle.b_2) value);
    }
}
