package com.valvaro.hotels.activities;

import com.zalreto.data.payment.OrderDataBean;

/**
 * Hands a payment OrderDataBean to handlePaymentOrder, separate from the other OrderDataBean
 * handlers.
 */
final class ReviewPaymentHandler implements i.d.c_2 {

    private final HotelOrderReviewActivity activity;

    private ReviewPaymentHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static i.d.c_2 a(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewPaymentHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // The value must be an OrderDataBean.
        this.activity.handlePaymentOrder((OrderDataBean) obj);
    }
}
