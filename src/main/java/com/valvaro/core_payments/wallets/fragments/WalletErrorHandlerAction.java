/*
 * An RxJava Action1 adapter that casts each emitted value to Throwable and forwards it to the
 * wallet fragment's handleApiError, once per emission.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Action1;

final class WalletErrorHandlerAction implements Action1 {

    private final WalletFragment fragment;

    private WalletErrorHandlerAction(final WalletFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final WalletFragment fragment) {
        return new WalletErrorHandlerAction(fragment);
    }

    @Override
    public void call(final Object arg1) {
        fragment.handleApiError((Throwable) arg1);
    }
}
