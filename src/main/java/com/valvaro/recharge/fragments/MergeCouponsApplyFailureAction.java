package com.valvaro.recharge.fragments;

/**
 * Sends a Throwable to onMergeCouponsFailure, which is a separate handler from
 * onMergeCouponsError.
 */
final class MergeCouponsApplyFailureAction implements i.d.c_2 {

    private final RechargeMergeCouponsApplyFragment fragment;

    private MergeCouponsApplyFailureAction(RechargeMergeCouponsApplyFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeMergeCouponsApplyFragment fragment) {
        return new MergeCouponsApplyFailureAction(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMergeCouponsApplyFragment.onMergeCouponsFailure(fragment, (Throwable) value);
    }
}
