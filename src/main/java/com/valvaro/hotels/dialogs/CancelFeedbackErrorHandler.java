/*
 * Shared stateless error callback: each Throwable is handed to HotelCancelFeedbackDialog.logError
 * with no dialog reference, so one instance serves every subscription.
 */
package com.valvaro.hotels.dialogs;

final class CancelFeedbackErrorHandler implements rx.functions.Action1<Throwable> {

    private static final CancelFeedbackErrorHandler INSTANCE = new CancelFeedbackErrorHandler();

    private CancelFeedbackErrorHandler() { }

    public static rx.functions.Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        HotelCancelFeedbackDialog.logError(throwable);
    }
}
