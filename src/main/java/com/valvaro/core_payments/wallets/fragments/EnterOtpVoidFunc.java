/*
 * An RxJava Func1 adapter that casts each value to Void and returns the result of the OTP
 * fragment's otpValidFilter for that emission.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Func1;

final class EnterOtpVoidFunc implements Func1 {

    private final WalletEnterOtpFragment fragment;

    private EnterOtpVoidFunc(final WalletEnterOtpFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(final WalletEnterOtpFragment fragment) {
        return new EnterOtpVoidFunc(fragment);
    }

    @Override
    public Object call(final Object arg1) {
        return fragment.otpValidFilter((Void) arg1);
    }
}
