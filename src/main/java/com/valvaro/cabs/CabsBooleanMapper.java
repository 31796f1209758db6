package com.valvaro.cabs;

/**
 * Shared stateless function that maps each Boolean through CabsActivity.mapBooleanEvent.
 */
final class CabsBooleanMapper implements i.d.o {
    private static final CabsBooleanMapper INSTANCE;

    static {
        INSTANCE = new CabsBooleanMapper();
    }

    private CabsBooleanMapper() {
    }

    public static i.d.o getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.mapBooleanEvent((Boolean) value);
    }
}
