/*
 * An RxJava Action1 adapter that casts each emitted value to Boolean and passes it to the OTP
 * fragment's disableInput. A value of any other type throws ClassCastException.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Action1;

final class EnterOtpEnabledAction implements Action1 {

    private final WalletEnterOtpFragment fragment;

    private EnterOtpEnabledAction(final WalletEnterOtpFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final WalletEnterOtpFragment fragment) {
        return new EnterOtpEnabledAction(fragment);
    }

    @Override
    public void call(final Object arg1) {
        fragment.disableInput((Boolean) arg1);
    }
}
