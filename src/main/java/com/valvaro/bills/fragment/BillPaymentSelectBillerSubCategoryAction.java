/*
 * Passes each SubCategoryBiller emitted by an Rx stream to the select-biller fragment's static
 * onBillersLoaded handler.
 */
package com.valvaro.bills.fragment;

import com.valvaro.bills.data.SubCategoryBiller;
import rx.functions.Action1;

final class BillPaymentSelectBillerSubCategoryAction implements Action1 {
    private final BillPaymentSelectBillerFragment fragment;

    private BillPaymentSelectBillerSubCategoryAction(BillPaymentSelectBillerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentSelectBillerFragment fragment) {
        return new BillPaymentSelectBillerSubCategoryAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The held fragment is passed explicitly because the handler is static, and a value of
        // another type throws ClassCastException.
        BillPaymentSelectBillerFragment.onBillersLoaded(fragment, (SubCategoryBiller) value);
    }
}
