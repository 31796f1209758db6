/*
 * Casts each emitted value to Boolean and passes it, with the held fragment, to
 * BillPaymentNoBillsDueFragment.onStatusChanged. A value of any other type throws
 * ClassCastException.
 */
package com.valvaro.bills.fragment;

final class NoBillsDueBooleanAction implements rx.functions.Action1 {
    private final BillPaymentNoBillsDueFragment fragment;

    private NoBillsDueBooleanAction(BillPaymentNoBillsDueFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BillPaymentNoBillsDueFragment fragment) {
        return new NoBillsDueBooleanAction(fragment);
    }

    @Override
    public void call(Object value) {
        BillPaymentNoBillsDueFragment.onStatusChanged(fragment, (Boolean) value);
    }
}
