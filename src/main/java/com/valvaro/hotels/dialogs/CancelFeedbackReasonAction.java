/*
 * Receives CharSequence emissions and passes each one, with the dialog captured by create, to
 * HotelCancelFeedbackDialog.handleReason, so text updates from a stream reach that dialog.
 */
package com.valvaro.hotels.dialogs;

final class CancelFeedbackReasonAction implements rx.functions.Action1<CharSequence> {

    private final HotelCancelFeedbackDialog owner;

    private CancelFeedbackReasonAction(HotelCancelFeedbackDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<CharSequence> create(HotelCancelFeedbackDialog owner) {
        return new CancelFeedbackReasonAction(owner);
    }

    @Override
    public void call(CharSequence text) {
        HotelCancelFeedbackDialog.handleReason(this.owner, text);
    }
}
