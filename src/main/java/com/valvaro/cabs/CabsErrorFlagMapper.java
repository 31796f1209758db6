package com.valvaro.cabs;

/**
 * Function that fixes a flag at creation and passes it with each Throwable to
 * CabsActivity.onLocationError, returning the result.
 */
final class CabsErrorFlagMapper implements i.d.o {
    private final CabsActivity activity;
    private final boolean flag;

    private CabsErrorFlagMapper(CabsActivity cabsActivity, boolean flag) {
        this.activity = cabsActivity;
        this.flag = flag;
    }

    public static i.d.o create(CabsActivity cabsActivity, boolean flag) {
        return new CabsErrorFlagMapper(cabsActivity, flag);
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.onLocationError(this.activity, this.flag, (Throwable) value);
    }
}
