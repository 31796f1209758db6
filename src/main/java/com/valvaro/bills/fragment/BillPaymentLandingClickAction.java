/*
 * Adapts Android click callbacks to the landing fragment's static retryFromError handler.
 */
package com.valvaro.bills.fragment;

import android.view.View;

final class BillPaymentLandingClickAction implements View.OnClickListener {
    private final BillPaymentLandingFragment fragment;

    private BillPaymentLandingClickAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BillPaymentLandingFragment fragment) {
        return new BillPaymentLandingClickAction(fragment);
    }

    @Override
    public void onClick(View view) {
        // Because the handler is static, the held fragment is passed explicitly along with the
        // clicked view.
        BillPaymentLandingFragment.retryFromError(fragment, view);
    }
}
