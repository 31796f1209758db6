/*
 * A stateless Action1 shared through one INSTANCE that get always returns. Each call casts its
 * value to Throwable and hands it to the static TravellersPickerDialogFragment.logAdultPlusError,
 * with no fragment captured.
 */
package com.valvaro.flightsv2.dialog;

import rx.functions.Action1;

final class TravellersPickerAdultPlusErrorAction implements Action1 {
    private static final TravellersPickerAdultPlusErrorAction INSTANCE = new TravellersPickerAdultPlusErrorAction();

    private TravellersPickerAdultPlusErrorAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        TravellersPickerDialogFragment.logAdultPlusError((Throwable) obj);
    }
}
