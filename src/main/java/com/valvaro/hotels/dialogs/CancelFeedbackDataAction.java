/*
 * Delivers each HotelBookingCancelData emission to HotelCancelFeedbackDialog.handleData along with
 * the dialog captured by create; unlike the shared error actions in this package, each instance
 * keeps a reference to its own dialog.
 */
package com.valvaro.hotels.dialogs;

import com.valvaro.hotels.models.HotelBookingCancelData;

final class CancelFeedbackDataAction implements rx.functions.Action1<HotelBookingCancelData> {

    private final HotelCancelFeedbackDialog owner;

    private CancelFeedbackDataAction(HotelCancelFeedbackDialog owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<HotelBookingCancelData> create(HotelCancelFeedbackDialog owner) {
        return new CancelFeedbackDataAction(owner);
    }

    @Override
    public void call(HotelBookingCancelData cancelData) {
        HotelCancelFeedbackDialog.handleData(this.owner, cancelData);
    }
}
