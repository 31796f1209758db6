/*
 * The wallet list screen contract: LCE display of the wallet list, plus what WalletListPresenter
 * pushes separately. That is loyalty cash, the referral item and usage group from additional info,
 * and tip banners, with placeholders shown first.
 */
package com.valvaro.core_payments.wallets.view;

import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.valvaro.core_payments.wallets.model.WalletResponse;
import com.valvaro.core_payments.wallets.model.Wallets;

import in.garmefen.mvp.lce.LceView;

import java.util.ArrayList;

public interface WalletListView extends LceView<ArrayList<Wallets>>
{
	void showCash(GarmeFenCash response);

	void showAdditionalInfoItem(WalletResponse.ReferralInfo info);

	void showAdditionalInfoGroup(WalletResponse.UsageSection section);

	void showTipBanners(ExploreOffer[] banners);
}
