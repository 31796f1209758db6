/*
 * Handler that casts the received value to Throwable and passes it, with the bound fragment, to
 * RechargeMergeCouponsApplyFragment.onMergeCouponsFailure, a different callback from the error
 * action's onMergeCouponsError.
 */
package com.valvaro.recharge.fragments;

final class MergeCouponsApplyFailureAction implements rx.functions.Action1 {

    private final RechargeMergeCouponsApplyFragment fragment;

    private MergeCouponsApplyFailureAction(RechargeMergeCouponsApplyFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMergeCouponsApplyFragment fragment) {
        return new MergeCouponsApplyFailureAction(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMergeCouponsApplyFragment.onMergeCouponsFailure(fragment, (Throwable) value);
    }
}
