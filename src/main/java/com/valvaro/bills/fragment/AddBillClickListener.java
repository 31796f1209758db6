/*
 * Turns a view click into a call to BillPaymentAddBillFragment.onBillTypeClicked, passing the
 * clicked view and the fragment captured by create.
 */
package com.valvaro.bills.fragment;

import android.view.View;

final class AddBillClickListener implements View.OnClickListener {
    private final BillPaymentAddBillFragment fragment;

    private AddBillClickListener(BillPaymentAddBillFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BillPaymentAddBillFragment fragment) {
        return new AddBillClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        BillPaymentAddBillFragment.onBillTypeClicked(fragment, view);
    }
}
