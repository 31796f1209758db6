/*
 * Handler bound to a fragment, merge flag, coupon code and an OrderDataBean captured at creation.
 * When a new OrderDataBean is emitted, it passes all of these to
 * RechargeMergeCouponsApplyFragment.onMergeCouponsOrder, so the callback gets both the captured
 * order and the emitted one.
 */
package com.valvaro.recharge.fragments;

import com.zalreto.data.payment.OrderDataBean;

final class MergeCouponsApplyOrderAction implements rx.functions.Action1 {

    private final RechargeMergeCouponsApplyFragment fragment;
    private final boolean merge;
    private final String couponCode;
    private final OrderDataBean order;

    private MergeCouponsApplyOrderAction(RechargeMergeCouponsApplyFragment fragment,
                                         boolean merge,
                                         String couponCode,
                                         OrderDataBean order) {
        this.fragment = fragment;
        this.merge = merge;
        this.couponCode = couponCode;
        this.order = order;
    }

    /**
     * The parameter order is fragment, merge, couponCode, order, unlike
     * MergeCouponsApplyDataAction, which takes the coupon code before the flag; calls must follow
     * this order.
     */
    public static rx.functions.Action1 create(RechargeMergeCouponsApplyFragment fragment,
                                 boolean merge,
                                 String couponCode,
                                 OrderDataBean order) {
        return new MergeCouponsApplyOrderAction(fragment, merge, couponCode, order);
    }

    @Override
    public void call(Object value) {
        // The captured order comes before the emitted value in the arguments, matching the
        // parameter order that onMergeCouponsOrder is called with here.
        RechargeMergeCouponsApplyFragment.onMergeCouponsOrder(fragment, merge, couponCode, order, (OrderDataBean) value);
    }
}
