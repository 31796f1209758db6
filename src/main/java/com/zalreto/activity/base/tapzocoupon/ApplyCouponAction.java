/*
 * Click handler for the coupon label layout. It asks the fragment to apply a coupon, which opens
 * the coupon listing through the presenter, then tells the hosting OrderReviewActivity to load the
 * payment screen.
 */
package com.zalreto.activity.base.tapzocoupon;

import com.zalreto.activity.base.orderreview.OrderReviewActivity;

import rx.functions.Action1;

final class ApplyCouponAction implements Action1 {

    private final ValvaroCouponFragment fragment;

    private ApplyCouponAction(ValvaroCouponFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ValvaroCouponFragment fragment) {
        return new ApplyCouponAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.applyCoupon();
        OrderReviewActivity activity = (OrderReviewActivity) fragment.getActivity();
        // Go to next screen
        activity.loadPaymentScreen();
    }
}
