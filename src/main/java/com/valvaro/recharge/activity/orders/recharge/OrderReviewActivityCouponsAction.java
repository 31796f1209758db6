/*
 * Adapts an RxJava callback to RechargeOrderReviewActivity: each item is cast to
 * CouponsListingData and delivered to onCouponsEvent, and instances come only from create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.coupons.data.CouponsListingData;
import rx.functions.Action1;

final class OrderReviewActivityCouponsAction implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityCouponsAction(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityCouponsAction(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item of any other type fails this cast.
        activity.onCouponsEvent((CouponsListingData) aObject);
    }
}
