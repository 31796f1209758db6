/*
 * Rx callback bound to one RechargeActivityV2 at create; call casts each emitted value to
 * Throwable and passes it with that activity to the static handlePaymentFailure.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class PaymentFailureAction implements Action1 {

    private final RechargeActivityV2 activity;

    private PaymentFailureAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new PaymentFailureAction(activity);
    }

    @Override
    public void call(Object o) {
        RechargeActivityV2.handlePaymentFailure(activity, (Throwable) o);
    }
}
