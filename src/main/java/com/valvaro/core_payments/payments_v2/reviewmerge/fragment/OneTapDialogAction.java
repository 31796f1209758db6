/*
 * Rx action that forwards each emitted item to PaymentListingFragment.handleDialogConfirm with the
 * confirmation dialog captured by create; the item is cast to Void, so only null items pass the
 * cast.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import com.valvaro.core_payments.activity.dialog.OneTapConfirmPaymentDialog;

import rx.functions.Action1;

final class OneTapDialogAction implements Action1 {

    private final OneTapConfirmPaymentDialog dialog;

    private OneTapDialogAction(OneTapConfirmPaymentDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(OneTapConfirmPaymentDialog dialog) {
        return new OneTapDialogAction(dialog);
    }

    @Override
    public void call(Object o) {
        PaymentListingFragment.handleDialogConfirm(dialog, (Void) o);
    }

}
