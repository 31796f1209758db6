/*
 * Stateless Rx mapping function that maps each Boolean through CabsActivity.mapBooleanEvent. One
 * shared instance, made at class load, serves every caller.
 */
package com.valvaro.cabs;

final class CabsBooleanMapper implements rx.functions.Func1 {
    private static final CabsBooleanMapper INSTANCE;

    static {
        INSTANCE = new CabsBooleanMapper();
    }

    private CabsBooleanMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.mapBooleanEvent((Boolean) value);
    }
}
