/*
 * Per-dialog error callback: unlike the shared logging actions, it carries the dialog passed to
 * create and forwards each Throwable to HotelCancelFeedbackDialog.handleFailure with that dialog.
 */
package com.valvaro.hotels.dialogs;

final class CancelFeedbackFailAction implements rx.functions.Action1<Throwable> {

    private final HotelCancelFeedbackDialog owner;

    private CancelFeedbackFailAction(HotelCancelFeedbackDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Throwable> create(HotelCancelFeedbackDialog owner) {
        return new CancelFeedbackFailAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        HotelCancelFeedbackDialog.handleFailure(this.owner, throwable);
    }
}
