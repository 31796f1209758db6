/*
 * An RxJava Action1 adapter that casts each emitted value to Throwable and passes it to the wallet
 * fragment's showError, which suits an error callback.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Action1;

final class WalletErrorAction implements Action1 {

    private final WalletFragment fragment;

    private WalletErrorAction(final WalletFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final WalletFragment fragment) {
        return new WalletErrorAction(fragment);
    }

    @Override
    public void call(final Object arg1) {
        fragment.showError((Throwable) arg1);
    }
}
