/*
 * Stores each SubCategoryBiller emitted by an Rx stream in the landing fragment's
 * selectedSubCategory field.
 */
package com.valvaro.bills.fragment;

import com.valvaro.bills.data.SubCategoryBiller;
import rx.functions.Action1;

final class BillPaymentLandingBillerAction implements Action1 {
    private final BillPaymentLandingFragment fragment;

    private BillPaymentLandingBillerAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentLandingFragment fragment) {
        return new BillPaymentLandingBillerAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Each emission overwrites the previous selection, and a null value clears it.
        fragment.selectedSubCategory = (SubCategoryBiller) value;
    }
}
