/*
 * Delivers CouponsListingData from an RxJava stream to handleCoupons on the captured
 * HotelOrderReviewActivity, making one call per emitted item after casting it.
 */
package com.valvaro.hotels.activities;

import com.zalreto.coupons.data.CouponsListingData;

final class ReviewCouponsHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewCouponsHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewCouponsHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleCoupons((CouponsListingData) obj);
    }
}
