/*
 * Wraps WalletOtpDialog.updateTimerText as an rx Action1: create() captures a dialog and a payment
 * request, and each emitted value, which must be a Long or the cast throws, is forwarded with
 * them.
 */
package com.valvaro.core_payments.wallets;

final class WalletOtpTimerAction implements rx.functions.Action1 {

    private final WalletOtpDialog dialog;

    private final WalletPaymentRequest callback;

    private WalletOtpTimerAction(WalletOtpDialog dialog, WalletPaymentRequest callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(WalletOtpDialog dialog, WalletPaymentRequest callback) {
        return new WalletOtpTimerAction(dialog, callback);
    }

    @Override
    public void call(Object value) {
        WalletOtpDialog.updateTimerText(dialog, callback, (Long) value);
    }
}
