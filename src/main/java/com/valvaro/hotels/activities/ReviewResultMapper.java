/*
 * A Func1 that maps an ErrorResponse to whatever mapReviewResult on the bound
 * HotelOrderReviewActivity returns, so the activity decides the next value in the chain.
 */
package com.valvaro.hotels.activities;

import com.valvaro.hotels.models.ErrorResponse;

final class ReviewResultMapper implements rx.functions.Func1 {

    private final HotelOrderReviewActivity activity;

    private ReviewResultMapper(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Func1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewResultMapper(hotelOrderReviewActivity);
    }

    @Override
    public Object call(Object obj) {
        return this.activity.mapReviewResult((ErrorResponse) obj);
    }
}
