/*
 * Passes each OrderDataBean emitted by an Rx stream to the bill-details fragment's onOrderData
 * handler.
 */
package com.valvaro.bills.fragment;

import com.zalreto.data.payment.OrderDataBean;
import rx.functions.Action1;

final class BillPaymentBillDetailsOrderAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsOrderAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsOrderAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value of another type makes this cast throw ClassCastException inside the subscriber.
        fragment.onOrderData((OrderDataBean) value);
    }
}
