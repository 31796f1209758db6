/*
 * Passes each BottomSheetEntry emitted by an RxJava stream to handleBottomSheetEntry on the
 * HotelOrderReviewActivity bound at creation; the handler adds no logic of its own.
 */
package com.valvaro.hotels.activities;

import com.zalreto.bottomsheet.models.BottomSheetEntry;

final class ReviewBottomSheetHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewBottomSheetHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewBottomSheetHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // Other element types fail this cast with ClassCastException.
        this.activity.handleBottomSheetEntry((BottomSheetEntry) obj);
    }
}
