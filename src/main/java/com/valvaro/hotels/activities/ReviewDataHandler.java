/*
 * Forwards each OrderDataBean to handleOrderData on a HotelOrderReviewActivity, along with a
 * boolean fixed when the handler is created. Two handlers made with true and false route the same
 * data with different flags.
 */
package com.valvaro.hotels.activities;

import com.zalreto.data.payment.OrderDataBean;

final class ReviewDataHandler implements rx.functions.Action1 {

    private final HotelOrderReviewActivity activity;

    /**
     * Set once through create and passed unchanged on every call.
     */
    private final boolean flag;

    private ReviewDataHandler(HotelOrderReviewActivity hotelOrderReviewActivity, boolean z) {
        this.activity = hotelOrderReviewActivity;
        this.flag = z;
    }

    public static rx.functions.Action1 create(HotelOrderReviewActivity hotelOrderReviewActivity, boolean z) {
        return new ReviewDataHandler(hotelOrderReviewActivity, z);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleOrderData(this.flag, (OrderDataBean) obj);
    }
}
