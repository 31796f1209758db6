/*
 * A stateless singleton Action1 that casts its argument to Throwable and passes it to the static
 * RechargeDatacardFragment.logPresetDataError, so an argument that is not a Throwable throws
 * ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class DatacardErrorHandler2 implements Action1 {

    private static final DatacardErrorHandler2 INSTANCE = new DatacardErrorHandler2();

    private DatacardErrorHandler2() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.logPresetDataError((Throwable) o);
    }
}
