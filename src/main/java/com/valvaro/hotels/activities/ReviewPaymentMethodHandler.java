package com.valvaro.hotels.activities;

import com.zalreto.activity.base.model.PaymentMethod;

/**
 * Forwards the PaymentMethod the user chose or the stream emitted to handlePaymentMethod.
 */
final class ReviewPaymentMethodHandler implements i.d.c_2 {

    private final HotelOrderReviewActivity activity;

    private ReviewPaymentMethodHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static i.d.c_2 a(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewPaymentMethodHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast requires a PaymentMethod.
        this.activity.handlePaymentMethod((PaymentMethod) obj);
    }
}
