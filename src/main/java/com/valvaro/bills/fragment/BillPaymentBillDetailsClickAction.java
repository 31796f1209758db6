/*
 * Adapts Android click callbacks to the bill-details fragment, so one listener instance can be set
 * on several views.
 */
package com.valvaro.bills.fragment;

import android.view.View;

final class BillPaymentBillDetailsClickAction implements View.OnClickListener {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsClickAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsClickAction(fragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is handed unchanged to handleClick, which receives every click this
        // listener is attached to.
        fragment.handleClick(view);
    }
}
