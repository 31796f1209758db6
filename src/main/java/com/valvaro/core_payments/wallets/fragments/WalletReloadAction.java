/*
 * An RxJava Action1 adapter that casts each emitted value to Void and calls the wallet fragment's
 * showWalletsLoading with it, once per emission.
 */
package com.valvaro.core_payments.wallets.fragments;

import rx.functions.Action1;

final class WalletReloadAction implements Action1 {

    private final WalletFragment fragment;

    private WalletReloadAction(final WalletFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final WalletFragment fragment) {
        return new WalletReloadAction(fragment);
    }

    @Override
    public void call(final Object arg1) {
        fragment.showWalletsLoading((Void) arg1);
    }
}
