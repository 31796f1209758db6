/*
 * Rx Action1 bound to a RechargeCircleFragment: each emitted item is cast to
 * RechargeOperatorInfo.RechargeCircle and passed to the fragment's listener through
 * onCircleSelected, and only then is the fragment dismissed.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.valvaro.recharge.activity.transactions.recharge.RechargeOperatorInfo;

import rx.functions.Action1;

final class RechargeCircleAmountCallback implements Action1 {
    private final RechargeCircleFragment fragment;

    private RechargeCircleAmountCallback(RechargeCircleFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeCircleFragment fragment) {
        return new RechargeCircleAmountCallback(fragment);
    }

    @Override
    public void call(Object o) {
        // The listener is called before dismiss, so it receives the circle while the fragment is
        // still showing.
        fragment.listener.onCircleSelected((RechargeOperatorInfo.RechargeCircle) o);
        fragment.dismiss();
    }
}
