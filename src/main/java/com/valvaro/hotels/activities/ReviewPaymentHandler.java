/*
 * Sends each OrderDataBean to handlePaymentOrder on the bound HotelOrderReviewActivity.
 * ReviewDataHandler and ReviewOrderBeanHandler also accept OrderDataBean, but this one calls a
 * different activity method.
 */
package com.valvaro.hotels.activities;

import com.zalreto.data.payment.OrderDataBean;

final class ReviewPaymentHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewPaymentHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewPaymentHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handlePaymentOrder((OrderDataBean) obj);
    }
}
