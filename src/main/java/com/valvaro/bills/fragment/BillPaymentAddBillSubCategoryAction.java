/*
 * Stores each SubCategoryBiller emitted by an Rx stream in the add-bill fragment's
 * selectedSubCategoryBiller field, replacing whatever was selected before.
 */
package com.valvaro.bills.fragment;

import com.valvaro.bills.data.SubCategoryBiller;
import rx.functions.Action1;

final class BillPaymentAddBillSubCategoryAction implements Action1 {
    private final BillPaymentAddBillFragment fragment;

    private BillPaymentAddBillSubCategoryAction(BillPaymentAddBillFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentAddBillFragment fragment) {
        return new BillPaymentAddBillSubCategoryAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value of any other type makes this cast throw ClassCastException, and a null value
        // clears the selection.
        fragment.selectedSubCategoryBiller = (SubCategoryBiller) value;
    }
}
