/*
 * Click handler for the fees dialog's okay button; it ignores the click value and dismisses with
 * state loss allowed, so it does not throw after state is saved.
 */
package com.valvaro.bills.dialog;

import rx.functions.Action1;

final class ConvenienceFeesDismissAction implements Action1<Void> {

    private final BillPaymentConvenienceFeesDialog dialog;

    private ConvenienceFeesDismissAction(final BillPaymentConvenienceFeesDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1<Void> create(final BillPaymentConvenienceFeesDialog dialog) {
        return new ConvenienceFeesDismissAction(dialog);
    }

    @Override
    public void call(final Void aVoid) {
        dialog.dismissAllowingStateLoss();
    }
}
