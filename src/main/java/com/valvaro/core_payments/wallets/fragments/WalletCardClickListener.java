/*
 * A click listener that passes the clicked View unchanged to the wallet fragment's
 * onWalletCardClick, so one instance can serve any view it is set on.
 */
package com.valvaro.core_payments.wallets.fragments;

import android.view.View;

final class WalletCardClickListener implements View.OnClickListener {

    private final WalletFragment fragment;

    private WalletCardClickListener(final WalletFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final WalletFragment fragment) {
        return new WalletCardClickListener(fragment);
    }

    @Override
    public void onClick(final View arg0) {
        fragment.onWalletCardClick(arg0);
    }
}
