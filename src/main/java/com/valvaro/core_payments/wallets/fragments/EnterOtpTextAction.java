/*
 * An RxJava Action1 adapter that casts each emitted value to CharSequence and hands it to the OTP
 * fragment's showInvalidOtp. The static factory is the only way to build one.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Action1;

final class EnterOtpTextAction implements Action1 {

    private final WalletEnterOtpFragment fragment;

    private EnterOtpTextAction(final WalletEnterOtpFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final WalletEnterOtpFragment fragment) {
        return new EnterOtpTextAction(fragment);
    }

    @Override
    public void call(final Object arg1) {
        fragment.showInvalidOtp((CharSequence) arg1);
    }
}
