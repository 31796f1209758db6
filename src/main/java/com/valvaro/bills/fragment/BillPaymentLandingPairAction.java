/*
 * Passes each Pair emitted by an Rx stream to the landing fragment's static onCategoryClicked
 * handler.
 */
package com.valvaro.bills.fragment;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class BillPaymentLandingPairAction implements Action1 {
    private final BillPaymentLandingFragment fragment;

    private BillPaymentLandingPairAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentLandingFragment fragment) {
        return new BillPaymentLandingPairAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The cast is to the raw Pair type, so the types of its two elements are not checked here.
        BillPaymentLandingFragment.onCategoryClicked(fragment, (Pair) value);
    }
}
