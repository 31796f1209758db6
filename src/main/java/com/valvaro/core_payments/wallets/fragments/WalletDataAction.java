/*
 * An RxJava Action1 adapter that casts each emitted value to QuickPayResponse and passes it to the
 * wallet fragment's setData. A value of any other type throws ClassCastException.
 */
package com.valvaro.core_payments.wallets.fragments;

import com.zalreto.data.QuickPayResponse;

import rx.functions.Action1;

final class WalletDataAction implements Action1 {

    private final WalletFragment fragment;

    private WalletDataAction(final WalletFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final WalletFragment fragment) {
        return new WalletDataAction(fragment);
    }

    @Override
    public void call(final Object arg1) {
        fragment.setData((QuickPayResponse) arg1);
    }
}
