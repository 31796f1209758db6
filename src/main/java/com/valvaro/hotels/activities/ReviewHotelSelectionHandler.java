package com.valvaro.hotels.activities;

import com.valvaro.hotels.models.ErrorResponse;

/**
 * Runs at subscription time with the incoming i.j_2, pairing it with an ErrorResponse captured
 * earlier.
 */
final class ReviewHotelSelectionHandler implements i.d_2.a_2 {

    private final HotelOrderReviewActivity activity;

    /**
     * Fixed when a is called; every subscription sees this same ErrorResponse.
     */
    private final ErrorResponse errorResponse;

    private ReviewHotelSelectionHandler(HotelOrderReviewActivity hotelOrderReviewActivity, ErrorResponse errorResponse) {
        this.activity = hotelOrderReviewActivity;
        this.errorResponse = errorResponse;
    }

    public static i.d_2.a_2 a(HotelOrderReviewActivity hotelOrderReviewActivity, ErrorResponse errorResponse) {
        return new ReviewHotelSelectionHandler(hotelOrderReviewActivity, errorResponse);
    }

    @Override
    public void call(Object obj) {
        // The captured ErrorResponse goes first, then the subscriber, matching
        // subscribeHotelSelection's parameter order.
        this.activity.subscribeHotelSelection(this.errorResponse, (i.j_2) obj);
    }
}
