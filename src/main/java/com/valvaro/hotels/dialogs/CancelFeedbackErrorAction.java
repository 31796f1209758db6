/*
 * A single shared, stateless instance that passes each Throwable to the static
 * HotelCancelFeedbackDialog.logFailure; it needs no dialog, so none is held.
 */
package com.valvaro.hotels.dialogs;

final class CancelFeedbackErrorAction implements rx.functions.Action1<Throwable> {

    private static final CancelFeedbackErrorAction INSTANCE = new CancelFeedbackErrorAction();

    private CancelFeedbackErrorAction() { }

    public static rx.functions.Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        HotelCancelFeedbackDialog.logFailure(throwable);
    }
}
