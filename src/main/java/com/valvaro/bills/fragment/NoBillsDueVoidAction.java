/*
 * Casts each click value to Void and passes it, with the held fragment, to
 * BillPaymentNoBillsDueFragment.onActionClicked. Any non-null value throws ClassCastException.
 */
package com.valvaro.bills.fragment;

final class NoBillsDueVoidAction implements rx.functions.Action1 {
    private final BillPaymentNoBillsDueFragment fragment;

    private NoBillsDueVoidAction(BillPaymentNoBillsDueFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BillPaymentNoBillsDueFragment fragment) {
        return new NoBillsDueVoidAction(fragment);
    }

    @Override
    public void call(Object click) {
        BillPaymentNoBillsDueFragment.onActionClicked(fragment, (Void) click);
    }
}
