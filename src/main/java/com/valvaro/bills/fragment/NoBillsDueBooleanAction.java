package com.valvaro.bills.fragment;

/**
 * Casts each value to Boolean and hands it to BillPaymentNoBillsDueFragment.onStatusChanged for
 * the fragment it holds.
 */
final class NoBillsDueBooleanAction implements i.d.c_2 {
    private final BillPaymentNoBillsDueFragment fragment;

    private NoBillsDueBooleanAction(BillPaymentNoBillsDueFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(BillPaymentNoBillsDueFragment fragment) {
        return new NoBillsDueBooleanAction(fragment);
    }

    @Override
    public void call(Object value) {
        BillPaymentNoBillsDueFragment.onStatusChanged(fragment, (Boolean) value);
    }
}
