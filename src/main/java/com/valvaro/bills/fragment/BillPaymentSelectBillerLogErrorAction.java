/*
 * Sends each Throwable from an Rx stream to the select-biller fragment's static logError method.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentSelectBillerLogErrorAction implements Action1 {
    /**
     * The action holds no state, so this one shared instance serves every caller.
     */
    private static final BillPaymentSelectBillerLogErrorAction INSTANCE = new BillPaymentSelectBillerLogErrorAction();

    private BillPaymentSelectBillerLogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        BillPaymentSelectBillerFragment.logError((Throwable) value);
    }
}
