/*
 * Shared stateless error handler for the coupon-label click stream; it casts each error to
 * Throwable and passes it to the fragment's empty ignoreBackgroundError.
 */
package com.zalreto.activity.base.tapzocoupon;

import rx.functions.Action1;

final class IgnoreBackgroundErrorAction implements Action1 {

    private static final IgnoreBackgroundErrorAction INSTANCE = new IgnoreBackgroundErrorAction();

    private IgnoreBackgroundErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ValvaroCouponFragment.ignoreBackgroundError((Throwable) o);
    }
}
