/*
 * A Func1, so unlike the Action1 handlers it returns a value. It fits RxJava mapping steps,
 * turning a PaymentConfig into whatever mapPaymentConfig on the bound activity returns.
 */
package com.valvaro.hotels.activities;

import com.zalreto.activity.payment.PaymentConfig;

final class ReviewPaymentMapper implements rx.functions.Func1 {

    private final HotelOrderReviewActivity activity;

    private ReviewPaymentMapper(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Func1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewPaymentMapper(hotelOrderReviewActivity);
    }

    @Override
    public Object call(Object obj) {
        // The result goes back to the stream as an untyped Object.
        return this.activity.mapPaymentConfig((PaymentConfig) obj);
    }
}
