package com.valvaro.bills.fragment;

import com.valvaro.bills.data.BillerSummary;
import rx.functions.Action1;

/**
 * Sends a fetched BillerSummary to a separate handler from the selection path; values must be
 * BillerSummary.
 */
final class BillPaymentLandingBillFetchSecondAction implements Action1 {
    private final BillPaymentLandingFragment fragment;

    private BillPaymentLandingBillFetchSecondAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentLandingFragment fragment) {
        return new BillPaymentLandingBillFetchSecondAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onBillerSummaryFetched((BillerSummary) value);
    }
}
