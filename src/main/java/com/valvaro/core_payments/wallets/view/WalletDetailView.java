/*
 * The detail screen contract: LCE display of a WalletInfo, plus offers and delete results, for
 * which the presenter passes null on failure.
 */
package com.valvaro.core_payments.wallets.view;

import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.WalletStatusResponse;
import com.valvaro.core_payments.wallets.model.WalletOffer;

import in.garmefen.mvp.lce.LceView;

public interface WalletDetailView extends LceView<WalletInfo>
{
	void showOffers(WalletOffer[] offers);

	void showDeleteResult(WalletStatusResponse result);
}
