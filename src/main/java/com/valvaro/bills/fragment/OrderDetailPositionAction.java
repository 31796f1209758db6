/*
 * Casts each emitted value to Integer and passes it to the held fragment's updatePollCount. A
 * value of another type throws ClassCastException.
 */
package com.valvaro.bills.fragment;

final class OrderDetailPositionAction implements rx.functions.Action1 {
    private final BillPaymentOrderDetailFragment fragment;

    private OrderDetailPositionAction(BillPaymentOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BillPaymentOrderDetailFragment fragment) {
        return new OrderDetailPositionAction(fragment);
    }

    @Override
    public void call(Object position) {
        fragment.updatePollCount((Integer) position);
    }
}
