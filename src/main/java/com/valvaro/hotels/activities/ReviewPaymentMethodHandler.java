/*
 * Forwards each PaymentMethod from an RxJava stream to handlePaymentMethod on the
 * HotelOrderReviewActivity captured by create. The handler stores nothing besides that activity.
 */
package com.valvaro.hotels.activities;

import com.zalreto.activity.base.model.PaymentMethod;

final class ReviewPaymentMethodHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewPaymentMethodHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewPaymentMethodHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handlePaymentMethod((PaymentMethod) obj);
    }
}
