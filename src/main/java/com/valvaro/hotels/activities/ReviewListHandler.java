/*
 * Passes each emitted List, as a raw untyped List, to handleReviewList on the
 * HotelOrderReviewActivity bound by create; element types are not checked here.
 */
package com.valvaro.hotels.activities;

import java.util.List;

final class ReviewListHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewListHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewListHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleReviewList((List) obj);
    }
}
