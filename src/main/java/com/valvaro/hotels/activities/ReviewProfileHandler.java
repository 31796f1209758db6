/*
 * Passes each CentralTravellerProfileModel emitted by a stream to handleTravellerProfile on the
 * bound HotelOrderReviewActivity, making one call per item.
 */
package com.valvaro.hotels.activities;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;

final class ReviewProfileHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewProfileHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewProfileHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // A value of another type throws ClassCastException at this cast.
        this.activity.handleTravellerProfile((CentralTravellerProfileModel) obj);
    }
}
