/*
 * An RxJava Func1 adapter that casts each value to CharSequence and returns whatever the OTP
 * fragment's otpInvalidFilter returns for it. This lets it serve as a filter or map step.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Func1;

final class EnterOtpTextFunc implements Func1 {

    private final WalletEnterOtpFragment fragment;

    private EnterOtpTextFunc(final WalletEnterOtpFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(final WalletEnterOtpFragment fragment) {
        return new EnterOtpTextFunc(fragment);
    }

    @Override
    public Object call(final Object arg1) {
        return fragment.otpInvalidFilter((CharSequence) arg1);
    }
}
