/*
 * Error handler that casts the received value to Throwable and passes it, with the bound fragment,
 * to RechargeMergeCouponsApplyFragment.onMergeCouponsError, a different callback from the one the
 * failure action uses.
 */
package com.valvaro.recharge.fragments;

final class MergeCouponsApplyErrorAction implements rx.functions.Action1 {

    private final RechargeMergeCouponsApplyFragment fragment;

    private MergeCouponsApplyErrorAction(RechargeMergeCouponsApplyFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMergeCouponsApplyFragment fragment) {
        return new MergeCouponsApplyErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMergeCouponsApplyFragment.onMergeCouponsError(fragment, (Throwable) value);
    }
}
