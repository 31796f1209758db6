package com.valvaro.bills.fragment;

/**
 * Casts each emitted position to Integer and hands it to
 * BillPaymentOrderDetailFragment.onPositionSelected.
 */
final class OrderDetailPositionAction implements i.d.c_2 {
    private final BillPaymentOrderDetailFragment fragment;

    private OrderDetailPositionAction(BillPaymentOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(BillPaymentOrderDetailFragment fragment) {
        return new OrderDetailPositionAction(fragment);
    }

    @Override
    public void call(Object position) {
        BillPaymentOrderDetailFragment.onPositionSelected(fragment, (Integer) position);
    }
}
