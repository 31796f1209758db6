/*
 * Rx success callback for the OTP verification request made in onOtpReceived of
 * ValvaroCashUpgradeVerifyOtpDialog.
 */
package com.zalreto.tapzocash;

import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyOtpResponse;

import rx.functions.Action1;

/**
 * Passes the verify response to the dialog; the value must be a ValvaroCashUpgradeVerifyOtpResponse.
 */
final class VerifyResponseAction implements Action1 {
    private final ValvaroCashUpgradeVerifyOtpDialog owner;

    private VerifyResponseAction(ValvaroCashUpgradeVerifyOtpDialog dialog) {
        owner = dialog;
    }

    public static Action1 create(ValvaroCashUpgradeVerifyOtpDialog dialog) {
        return new VerifyResponseAction(dialog);
    }

    @Override
    public void call(Object o) {
        // The dialog then either dismisses itself on success or shows the server's failure
        // message.
        owner.handleVerifyResponse((ValvaroCashUpgradeVerifyOtpResponse) o);
    }
}
