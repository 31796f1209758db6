/*
 * Stateless Rx mapping function that turns each Throwable into whatever CabsActivity.mapError
 * returns. It is shared as one instance made at class load.
 */
package com.valvaro.cabs;

final class CabsErrorMapper implements rx.functions.Func1 {
    private static final CabsErrorMapper INSTANCE;

    static {
        INSTANCE = new CabsErrorMapper();
    }

    private CabsErrorMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.mapError((Throwable) value);
    }
}
