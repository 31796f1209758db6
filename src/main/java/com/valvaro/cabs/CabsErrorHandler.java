package com.valvaro.cabs;

/**
 * Shared stateless error callback; every Throwable it receives goes to
 * CabsActivity.logCabsWarning.
 */
final class CabsErrorHandler implements i.d.c_2 {
    private static final CabsErrorHandler INSTANCE;

    static {
        INSTANCE = new CabsErrorHandler();
    }

    private CabsErrorHandler() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        CabsActivity.logCabsWarning((Throwable) value);
    }
}
