/*
 * A stateless Action1 shared through one INSTANCE that get always returns. Each call casts its
 * value to Throwable and hands it to the static TravellersPickerDialogFragment.logChildPlusError,
 * with no fragment captured.
 */
package com.valvaro.flightsv2.dialog;

import rx.functions.Action1;

final class TravellersPickerChildPlusErrorAction implements Action1 {
    private static final TravellersPickerChildPlusErrorAction INSTANCE = new TravellersPickerChildPlusErrorAction();

    private TravellersPickerChildPlusErrorAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        TravellersPickerDialogFragment.logChildPlusError((Throwable) obj);
    }
}
