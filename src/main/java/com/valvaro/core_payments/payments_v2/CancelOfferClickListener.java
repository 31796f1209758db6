/*
 * Turns a tap on the offer dialog's call-to-action view into a true emission on that dialog's
 * ctaClicks subject, so subscribers decide what the tap does.
 */
package com.valvaro.core_payments.payments_v2;

import android.view.View;

final class CancelOfferClickListener implements View.OnClickListener {
    private final TransactionCancelOfferDialog dialog;

    private CancelOfferClickListener(TransactionCancelOfferDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(TransactionCancelOfferDialog dialog) {
        return new CancelOfferClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.ctaClicks.onNext(true);
    }

}
