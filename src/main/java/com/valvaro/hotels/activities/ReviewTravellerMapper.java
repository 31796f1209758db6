/*
 * Func1 that converts a TravellersResponse into the value returned by mapTravellers on the bound
 * HotelOrderReviewActivity, passing it on as an untyped Object to the next stage.
 */
package com.valvaro.hotels.activities;

import com.valvaro.hotels.models.TravellersResponse;

final class ReviewTravellerMapper implements rx.functions.Func1 {

    private final HotelOrderReviewActivity activity;

    private ReviewTravellerMapper(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Func1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewTravellerMapper(hotelOrderReviewActivity);
    }

    @Override
    public Object call(Object obj) {
        return this.activity.mapTravellers((TravellersResponse) obj);
    }
}
