/*
 * An RxJava Action1 adapter that casts each emitted value to Void and forwards it to the OTP
 * fragment's disableResend, once per emission.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Action1;

final class EnterOtpTickAction implements Action1 {

    private final WalletEnterOtpFragment fragment;

    private EnterOtpTickAction(final WalletEnterOtpFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final WalletEnterOtpFragment fragment) {
        return new EnterOtpTickAction(fragment);
    }

    @Override
    public void call(final Object arg1) {
        fragment.disableResend((Void) arg1);
    }
}
