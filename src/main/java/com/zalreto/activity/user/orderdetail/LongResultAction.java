/*
 * Casts each emitted value to Long and passes it to loadCouponInfo on the fragment captured at
 * creation; any non-Long value throws ClassCastException.
 */
package com.zalreto.activity.user.orderdetail;

final class LongResultAction implements rx.functions.Action1 {

    private final BaseOrderDetailFragment fragment;


    private LongResultAction(BaseOrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseOrderDetailFragment fragment) {
        return new LongResultAction(fragment);
    }

    @Override public void call(Object o) {
        fragment.loadCouponInfo((Long) o);
    }
}
