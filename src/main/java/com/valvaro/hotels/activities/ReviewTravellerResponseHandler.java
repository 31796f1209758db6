/*
 * Delivers each TravellerResponseModelWrapper from an RxJava stream to handleTravellerResponse on
 * the HotelOrderReviewActivity captured by create.
 */
package com.valvaro.hotels.activities;

import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;

final class ReviewTravellerResponseHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewTravellerResponseHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewTravellerResponseHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // Other emitted types fail this cast with ClassCastException before the activity is
        // called.
        this.activity.handleTravellerResponse((TravellerResponseModelWrapper) obj);
    }
}
