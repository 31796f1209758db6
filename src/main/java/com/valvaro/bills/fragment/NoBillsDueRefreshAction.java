/*
 * Casts each click value to Void and passes it, with the held fragment, to
 * BillPaymentNoBillsDueFragment.onRefreshClicked. Only null passes that cast.
 */
package com.valvaro.bills.fragment;

final class NoBillsDueRefreshAction implements rx.functions.Action1 {
    private final BillPaymentNoBillsDueFragment fragment;

    private NoBillsDueRefreshAction(BillPaymentNoBillsDueFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BillPaymentNoBillsDueFragment fragment) {
        return new NoBillsDueRefreshAction(fragment);
    }

    @Override
    public void call(Object click) {
        BillPaymentNoBillsDueFragment.onRefreshClicked(fragment, (Void) click);
    }
}
