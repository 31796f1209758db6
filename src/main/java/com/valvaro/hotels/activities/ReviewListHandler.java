package com.valvaro.hotels.activities;

import java.util.List;

/**
 * Delivers an emitted raw List to handleReviewList; element types are not checked here.
 */
final class ReviewListHandler implements i.d.c_2 {

    private final HotelOrderReviewActivity activity;

    private ReviewListHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static i.d.c_2 a(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewListHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // Only the List cast is enforced, so wrong element types surface later inside the
        // activity.
        this.activity.handleReviewList((List) obj);
    }
}
