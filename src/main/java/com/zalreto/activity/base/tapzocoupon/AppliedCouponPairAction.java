/*
 * Receives a Pair from the coupon listing's order stream. It records the second element as the
 * fragment's applied coupon code, then passes the first element, an OrderDataBean, to the
 * fragment's onCouponUpdated.
 */
package com.zalreto.activity.base.tapzocoupon;

import android.support.v4.util.Pair;

import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

final class AppliedCouponPairAction implements Action1 {

    private final ValvaroCouponFragment fragment;

    private AppliedCouponPairAction(ValvaroCouponFragment f) {
        this.fragment = f;
    }

    public static Action1 create(ValvaroCouponFragment f) {
        return new AppliedCouponPairAction(f);
    }

    @Override
    public void call(Object o) {

        // Get values
        Pair pair = (Pair) o;
        // Set before the callback, so a non-blank couponCode in the bean can still replace it
        // inside updateCouponUi.
        String couponCode = (String) pair.second;

        // Unpack stuff
        fragment.appliedCouponCode = couponCode;
        OrderDataBean orderDataBean = (OrderDataBean) pair.first;

        // Callback to activity
        fragment.onCouponUpdated(orderDataBean);

    }
}
