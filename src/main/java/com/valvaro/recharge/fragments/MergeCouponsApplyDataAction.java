/*
 * Success handler that keeps a fragment, coupon code and merge flag fixed at creation. It forwards
 * them, together with the emitted OrderDataBean, to the static
 * RechargeMergeCouponsApplyFragment.onMergeCouponsLoaded. Because these values are bound per
 * instance, each coupon request needs its own handler built through create.
 */
package com.valvaro.recharge.fragments;

import com.zalreto.data.payment.OrderDataBean;

final class MergeCouponsApplyDataAction implements rx.functions.Action1 {

    private final RechargeMergeCouponsApplyFragment fragment;
    private final String couponCode;
    private final boolean merge;

    private MergeCouponsApplyDataAction(RechargeMergeCouponsApplyFragment fragment, String couponCode, boolean merge) {
        this.fragment = fragment;
        this.couponCode = couponCode;
        this.merge = merge;
    }

    public static rx.functions.Action1 create(RechargeMergeCouponsApplyFragment fragment, String couponCode, boolean merge) {
        return new MergeCouponsApplyDataAction(fragment, couponCode, merge);
    }

    @Override
    public void call(Object value) {
        RechargeMergeCouponsApplyFragment.onMergeCouponsLoaded(fragment, couponCode, merge, (OrderDataBean) value);
    }
}
