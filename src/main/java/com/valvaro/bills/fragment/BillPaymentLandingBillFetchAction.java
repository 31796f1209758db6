package com.valvaro.bills.fragment;

import com.valvaro.bills.data.BillerSummary;
import rx.functions.Action1;

/**
 * Forwards the chosen BillerSummary to the fragment's selection handler; it differs from the
 * fetched-summary action.
 */
final class BillPaymentLandingBillFetchAction implements Action1 {
    private final BillPaymentLandingFragment fragment;

    private BillPaymentLandingBillFetchAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentLandingFragment fragment) {
        return new BillPaymentLandingBillFetchAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onBillerSummarySelected((BillerSummary) value);
    }
}
