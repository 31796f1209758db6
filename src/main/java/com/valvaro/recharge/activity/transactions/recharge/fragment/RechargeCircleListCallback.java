/*
 * Rx Action1 that receives a RechargeOperatorInfo for its bound RechargeCircleFragment, adds the
 * info's circles to the fragment's operatorAdapter, and then hides the fragment's progressBar.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.valvaro.recharge.activity.transactions.recharge.RechargeOperatorInfo;

import rx.functions.Action1;

final class RechargeCircleListCallback implements Action1 {
    private final RechargeCircleFragment fragment;

    private RechargeCircleListCallback(RechargeCircleFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeCircleFragment fragment) {
        return new RechargeCircleListCallback(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeOperatorInfo operatorInfo = (RechargeOperatorInfo) o;
        // A null info, a null circle list or an empty list adds nothing, but the progress bar
        // below is still hidden in every case.
        if (operatorInfo != null && operatorInfo.getCircles() != null && !operatorInfo.getCircles().isEmpty()) {
            fragment.operatorAdapter.addItems(operatorInfo.getCircles());
        }
        com.zalreto.utilities.ViewUtils.hide(fragment.progressBar);
    }
}
