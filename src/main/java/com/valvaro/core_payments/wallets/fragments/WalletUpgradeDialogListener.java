/*
 * Implements the upgrade alert dialog's ActionClickListener. It passes the clicked int, unchanged,
 * to the wallet fragment's onUpgradeNowClick, and holds nothing but that fragment.
 */
package com.valvaro.core_payments.wallets.fragments;

import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;

final class WalletUpgradeDialogListener implements ValvaroCashUpgradeAlertDialog.ActionClickListener {

    private final WalletFragment fragment;

    private WalletUpgradeDialogListener(final WalletFragment fragment) {
        this.fragment = fragment;
    }

    public static ValvaroCashUpgradeAlertDialog.ActionClickListener create(final WalletFragment fragment) {
        return new WalletUpgradeDialogListener(fragment);
    }

    @Override
    public void onClick(final int arg0) {
        fragment.onUpgradeNowClick(arg0);
    }
}
