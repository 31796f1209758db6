package com.valvaro.hotels.activities;

import com.zalreto.bottomsheet.models.BottomSheetEntry;

/**
 * Passes a BottomSheetEntry chosen by the user or stream to handleBottomSheetEntry on the
 * activity.
 */
final class ReviewBottomSheetHandler implements i.d.c_2 {

    private final HotelOrderReviewActivity activity;

    private ReviewBottomSheetHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static i.d.c_2 a(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewBottomSheetHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast requires a BottomSheetEntry; anything else throws.
        this.activity.handleBottomSheetEntry((BottomSheetEntry) obj);
    }
}
