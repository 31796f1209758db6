/*
 * Supplies the body of an rx.Observable. When the Observable is subscribed, call receives the
 * Subscriber and lets subscribeHotelSelection on the captured activity decide what to emit, using
 * the ErrorResponse bound at creation.
 */
package com.valvaro.hotels.activities;

import com.valvaro.hotels.models.ErrorResponse;

/**
 * Runs at subscription time with the incoming rx.Subscriber, pairing it with an ErrorResponse captured
 * earlier.
 */
final class ReviewHotelSelectionHandler implements rx.Observable.OnSubscribe {

    private final HotelOrderReviewActivity activity;

    private final ErrorResponse errorResponse;

    private ReviewHotelSelectionHandler(HotelOrderReviewActivity hotelOrderReviewActivity, ErrorResponse errorResponse) {
        this.activity = hotelOrderReviewActivity;
        this.errorResponse = errorResponse;
    }

    public static rx.Observable.OnSubscribe create(HotelOrderReviewActivity hotelOrderReviewActivity, ErrorResponse errorResponse) {
        return new ReviewHotelSelectionHandler(hotelOrderReviewActivity, errorResponse);
    }

    @Override
    public void call(Object obj) {
        // Runs once per subscription, so with several subscribers the activity method is invoked
        // for each of them with the same ErrorResponse.
        this.activity.subscribeHotelSelection(this.errorResponse, (rx.Subscriber) obj);
    }
}
