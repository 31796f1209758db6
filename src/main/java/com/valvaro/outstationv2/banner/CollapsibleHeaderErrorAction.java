package com.valvaro.outstationv2.banner;

/**
 * A shared, stateless error sink. It casts its argument to Throwable.
 */
final class CollapsibleHeaderErrorAction implements i.d.c_2 {
    private static final CollapsibleHeaderErrorAction INSTANCE = new CollapsibleHeaderErrorAction();

    private CollapsibleHeaderErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        CollapsibleHeaderHolder.logError((Throwable) throwable);
    }
}
