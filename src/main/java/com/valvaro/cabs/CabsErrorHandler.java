/*
 * Stateless Rx callback that hands each Throwable to CabsActivity.logCabsWarning. The single
 * shared instance is built once in the static initializer.
 */
package com.valvaro.cabs;

final class CabsErrorHandler implements rx.functions.Action1 {
    private static final CabsErrorHandler INSTANCE;

    static {
        INSTANCE = new CabsErrorHandler();
    }

    private CabsErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        CabsActivity.logCabsWarning((Throwable) value);
    }
}
