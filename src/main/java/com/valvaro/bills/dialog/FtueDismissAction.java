/*
 * Handles the second FTUE card's CTA: it ignores the emitted Boolean, dismisses the dialog, then
 * sends the click event described by the ftuecard2 string.
 */
package com.valvaro.bills.dialog;

import com.valvaro.bills.R;

import rx.functions.Action1;

final class FtueDismissAction implements Action1<Boolean> {

    private final BillPaymentFtueDialog dialog;

    private FtueDismissAction(final BillPaymentFtueDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1<Boolean> create(final BillPaymentFtueDialog dialog) {
        return new FtueDismissAction(dialog);
    }

    @Override
    public void call(final Boolean aBoolean) {
        dialog.getDialog().dismiss();
        dialog.trackCtaClick(R.string.tz_bills_ftuecard2_cta_clicked);
    }
}
