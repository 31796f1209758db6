/*
 * Shared stateless error handler for the applied-coupon click stream, forwarding each Throwable to
 * the fragment's empty ignoreCouponError.
 */
package com.zalreto.activity.base.tapzocoupon;

import rx.functions.Action1;

final class IgnoreCouponErrorAction implements Action1 {

    private static final IgnoreCouponErrorAction INSTANCE = new IgnoreCouponErrorAction();

    private IgnoreCouponErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ValvaroCouponFragment.ignoreCouponError((Throwable) o);
    }
}
