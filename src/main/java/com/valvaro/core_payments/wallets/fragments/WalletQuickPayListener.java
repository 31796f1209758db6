/*
 * Implements the quick-pay card's DiscardListener so that each discard makes the wallet fragment
 * run reloadWallets. The listener holds nothing but that fragment.
 */
package com.valvaro.core_payments.wallets.fragments;

import com.zalreto.widget.OrderQuickPayCardView;

final class WalletQuickPayListener implements OrderQuickPayCardView.DiscardListener {

    private final WalletFragment fragment;

    private WalletQuickPayListener(final WalletFragment fragment) {
        this.fragment = fragment;
    }

    public static OrderQuickPayCardView.DiscardListener create(final WalletFragment fragment) {
        return new WalletQuickPayListener(fragment);
    }

    @Override
    public void onDiscard() {
        fragment.reloadWallets();
    }
}
