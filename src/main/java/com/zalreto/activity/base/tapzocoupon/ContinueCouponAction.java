/*
 * Click handler for the applied-coupon layout. It reopens the coupon listing through the
 * fragment's applyCoupon, then has the hosting OrderReviewActivity show the fragment's current
 * appliedCouponCode as a message.
 */
package com.zalreto.activity.base.tapzocoupon;

import com.zalreto.activity.base.orderreview.OrderReviewActivity;

import rx.functions.Action1;

final class ContinueCouponAction implements Action1 {
    private final ValvaroCouponFragment fragment;

    private ContinueCouponAction(ValvaroCouponFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ValvaroCouponFragment fragment) {
        return new ContinueCouponAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.applyCoupon();

        // The host must be an OrderReviewActivity, or this cast throws ClassCastException.
        OrderReviewActivity activity = (OrderReviewActivity) fragment.getActivity();

        //Show coupon that has been used
        activity.showMessage(fragment.appliedCouponCode);
    }
}
