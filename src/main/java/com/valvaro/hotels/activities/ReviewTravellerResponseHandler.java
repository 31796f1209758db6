package com.valvaro.hotels.activities;

import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;

/**
 * Passes a TravellerResponseModelWrapper from the stream to handleTravellerResponse.
 */
final class ReviewTravellerResponseHandler implements i.d.c_2 {

    private final HotelOrderReviewActivity activity;

    private ReviewTravellerResponseHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static i.d.c_2 a(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewTravellerResponseHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // Any other type fails on the cast.
        this.activity.handleTravellerResponse((TravellerResponseModelWrapper) obj);
    }
}
