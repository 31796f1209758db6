/*
 * Adapts a fragment callback to RxJava's Action1. It keeps one BaseCouponsApplyFragment and passes
 * each emitted value, cast to Integer, to BaseCouponsApplyFragment.onIntegerResult.
 */
package com.zalreto.coupons.fragments;

final class BaseCouponsApplyIntegerAction implements rx.functions.Action1 {

    private final BaseCouponsApplyFragment fragment;

    private BaseCouponsApplyIntegerAction(BaseCouponsApplyFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseCouponsApplyFragment fragment) {
        return new BaseCouponsApplyIntegerAction(fragment);
    }

    @Override
    public void call(Object o) {
        BaseCouponsApplyFragment.onIntegerResult(fragment, (Integer) o);
    }

}
