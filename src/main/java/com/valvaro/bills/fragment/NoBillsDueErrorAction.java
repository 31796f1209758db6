/*
 * Casts each error to Throwable and passes it, with the held fragment, to
 * BillPaymentNoBillsDueFragment.onLoadFailed. A non-Throwable value throws ClassCastException.
 */
package com.valvaro.bills.fragment;

final class NoBillsDueErrorAction implements rx.functions.Action1 {
    private final BillPaymentNoBillsDueFragment fragment;

    private NoBillsDueErrorAction(BillPaymentNoBillsDueFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BillPaymentNoBillsDueFragment fragment) {
        return new NoBillsDueErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        BillPaymentNoBillsDueFragment.onLoadFailed(fragment, (Throwable) throwable);
    }
}
