/*
 * An RxJava Action1 bound to one TransactionCancelOfferDialog: each emitted item is cast to
 * Boolean and passed with that dialog to the static PaymentFailureActivity.dismissOfferDialog, so
 * no activity is held here.
 */
package com.valvaro.core_payments.failure;

import com.valvaro.core_payments.payments_v2.TransactionCancelOfferDialog;

final class OtpDialogCallback implements rx.functions.Action1 {
    private final TransactionCancelOfferDialog dialog;

    private OtpDialogCallback(TransactionCancelOfferDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(TransactionCancelOfferDialog dialog) {
        return new OtpDialogCallback(dialog);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.dismissOfferDialog(dialog, (Boolean) o);
    }

}
