/*
 * An Action1 bound to one RechargeCircleFragment that casts its argument to Throwable and passes
 * it to that fragment's logError. Instances are made only through the create factory.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class RechargeCircleErrorHandler implements Action1 {

    private final RechargeCircleFragment fragment;

    private RechargeCircleErrorHandler(RechargeCircleFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeCircleFragment fragment) {
        return new RechargeCircleErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.logError((Throwable) o);
    }
}
