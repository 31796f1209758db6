/*
 * Rx Action1 bound to a RechargeCircleFragment that dismisses the fragment on each emitted item
 * and ignores the item itself.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class RechargeCircleVoidCallback implements Action1 {
    private final RechargeCircleFragment fragment;

    private RechargeCircleVoidCallback(RechargeCircleFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeCircleFragment fragment) {
        return new RechargeCircleVoidCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.dismiss();
    }
}
