/*
 * Stateless Rx callback that passes each Throwable to CabsActivity.logCabsError. Because it holds
 * nothing, one static instance is reused by every caller.
 */
package com.valvaro.cabs;

final class CabsErrorLogger implements rx.functions.Action1 {
    private static final CabsErrorLogger INSTANCE;

    static {
        INSTANCE = new CabsErrorLogger();
    }

    private CabsErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        CabsActivity.logCabsError((Throwable) value);
    }
}
