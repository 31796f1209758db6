/*
 * Rx callback that ignores its value and makes the OTP dialog show its auto-detect error; the
 * dialog subscribes it to resendSubject in onCreate.
 */
package com.zalreto.tapzocash;

import rx.functions.Action1;

final class ShowOtpDetectErrorAction implements Action1 {
    private final ValvaroCashUpgradeVerifyOtpDialog owner;

    private ShowOtpDetectErrorAction(ValvaroCashUpgradeVerifyOtpDialog fragment) {
        owner = fragment;
    }

    public static Action1 create(ValvaroCashUpgradeVerifyOtpDialog fragment) {
        return new ShowOtpDetectErrorAction(fragment);
    }


    @Override
    public void call(Object o) {
        owner.showOtpDetectError();
    }
}
