/*
 * Hands each OrderDetail emitted by an Rx stream to the order-detail fragment's bindOrderDetail
 * method.
 */
package com.valvaro.bills.fragment;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import rx.functions.Action1;

final class BillPaymentOrderDetailDataAction implements Action1 {
    private final BillPaymentOrderDetailFragment fragment;

    private BillPaymentOrderDetailDataAction(BillPaymentOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentOrderDetailFragment fragment) {
        return new BillPaymentOrderDetailDataAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value of another type throws ClassCastException here, so the source stream must emit
        // OrderDetail objects.
        fragment.bindOrderDetail((OrderDetail) value);
    }
}
