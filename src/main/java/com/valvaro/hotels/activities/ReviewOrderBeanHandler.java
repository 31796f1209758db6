/*
 * Forwards each OrderDataBean to handleOrderBean on the bound HotelOrderReviewActivity. Unlike
 * ReviewDataHandler, it carries no flag and targets a different activity method.
 */
package com.valvaro.hotels.activities;

import com.zalreto.data.payment.OrderDataBean;

final class ReviewOrderBeanHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    private ReviewOrderBeanHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewOrderBeanHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleOrderBean((OrderDataBean) obj);
    }
}
