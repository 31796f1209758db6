package com.valvaro.bus.adapter.holder;

import i.d.c_2;

/**
 * Stateless error callback shared as a single instance, and it logs every stream error under the
 * holder's tag.
 */
final class ErrorLogAction implements c_2 {
    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        // The stream is expected to hand over only Throwables here; anything else would fail the
        // cast.
        SeatPriceViewHolder.logError((Throwable) throwable);
    }
}
