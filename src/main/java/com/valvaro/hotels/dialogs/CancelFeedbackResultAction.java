/*
 * Wraps a HotelCancelFeedbackDialog so that every Void emission on a stream triggers
 * HotelCancelFeedbackDialog.handleResult for that dialog; the emitted value itself carries
 * nothing.
 */
package com.valvaro.hotels.dialogs;

final class CancelFeedbackResultAction implements rx.functions.Action1<Void> {
    private final HotelCancelFeedbackDialog owner;

    private CancelFeedbackResultAction(HotelCancelFeedbackDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<Void> create(HotelCancelFeedbackDialog owner) {
        return new CancelFeedbackResultAction(owner);
    }

    @Override
    public void call(Void ignored) {
        HotelCancelFeedbackDialog.handleResult(this.owner, ignored);
    }
}
