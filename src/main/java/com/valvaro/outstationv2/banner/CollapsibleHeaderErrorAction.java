/*
 * Shared, stateless error subscriber for header clicks; it casts the error to Throwable and logs
 * it under the header holder's tag.
 */
package com.valvaro.outstationv2.banner;

final class CollapsibleHeaderErrorAction implements rx.functions.Action1 {
    private static final CollapsibleHeaderErrorAction INSTANCE = new CollapsibleHeaderErrorAction();

    private CollapsibleHeaderErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        CollapsibleHeaderHolder.logError((Throwable) throwable);
    }
}
