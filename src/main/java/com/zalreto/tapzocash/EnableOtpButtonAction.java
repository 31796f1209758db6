/*
 * Rx callback that ignores its value and enables the OTP dialog's submit button; the dialog
 * subscribes it to OTP text changes.
 */
package com.zalreto.tapzocash;

import rx.functions.Action1;

final class EnableOtpButtonAction implements Action1 {
    private final ValvaroCashUpgradeVerifyOtpDialog owner;

    private EnableOtpButtonAction(ValvaroCashUpgradeVerifyOtpDialog fragment) {
        owner = fragment;
    }

    public static Action1 create(ValvaroCashUpgradeVerifyOtpDialog fragment) {
        return new EnableOtpButtonAction(fragment);
    }

    @Override
    public void call(Object o) {
        owner.enableSubmitButton();
    }
}
