/*
 * A stateless Action1 shared through one INSTANCE that get always returns. Each call casts its
 * value to Throwable and hands it to the static TravellersPickerDialogFragment.logAdultMinusError,
 * with no fragment captured.
 */
package com.valvaro.flightsv2.dialog;

import rx.functions.Action1;

final class TravellersPickerAdultMinusErrorAction implements Action1 {
    private static final TravellersPickerAdultMinusErrorAction INSTANCE = new TravellersPickerAdultMinusErrorAction();

    private TravellersPickerAdultMinusErrorAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        TravellersPickerDialogFragment.logAdultMinusError((Throwable) obj);
    }
}
