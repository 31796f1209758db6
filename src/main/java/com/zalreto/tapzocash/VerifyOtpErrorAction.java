/*
 * Adapts an RxJava error callback to the OTP dialog: the received object is cast to Throwable and
 * handed to the dialog's handleVerifyError, so a non-Throwable value fails with
 * ClassCastException.
 */
package com.zalreto.tapzocash;

final class VerifyOtpErrorAction implements rx.functions.Action1 {

    private final ValvaroCashUpgradeVerifyOtpDialog dialog;

    private VerifyOtpErrorAction(ValvaroCashUpgradeVerifyOtpDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(ValvaroCashUpgradeVerifyOtpDialog dialog) {
        return new VerifyOtpErrorAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.handleVerifyError((Throwable) o);
    }
}
