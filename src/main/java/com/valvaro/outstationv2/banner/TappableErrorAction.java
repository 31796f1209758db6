package com.valvaro.outstationv2.banner;

/**
 * A shared, stateless error sink. It casts its argument to Throwable.
 */
final class TappableErrorAction implements i.d.c_2 {
    private static final TappableErrorAction INSTANCE = new TappableErrorAction();

    private TappableErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        TappableHolder.logError((Throwable) throwable);
    }
}
