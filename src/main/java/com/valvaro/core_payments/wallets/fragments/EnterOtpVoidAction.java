/*
 * An RxJava Action1 adapter that casts each emitted value to Void and forwards it to the OTP
 * fragment's handleResendClick, once for every emission it receives.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Action1;

final class EnterOtpVoidAction implements Action1 {

    private final WalletEnterOtpFragment fragment;

    private EnterOtpVoidAction(final WalletEnterOtpFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final WalletEnterOtpFragment fragment) {
        return new EnterOtpVoidAction(fragment);
    }

    @Override
    public void call(final Object arg1) {
        fragment.handleResendClick((Void) arg1);
    }
}
