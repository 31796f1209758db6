package com.valvaro.cabs;

/**
 * Shared stateless function that maps each Throwable through CabsActivity.mapError.
 */
final class CabsErrorMapper implements i.d.o {
    private static final CabsErrorMapper INSTANCE;

    static {
        INSTANCE = new CabsErrorMapper();
    }

    private CabsErrorMapper() {
    }

    public static i.d.o getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.mapError((Throwable) value);
    }
}
