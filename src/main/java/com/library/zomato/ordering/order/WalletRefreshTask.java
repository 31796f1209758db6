/*
 * Re-fetches balances for the user's own wallet and the selected third-party wallet, then decides
 * again which payment options stay usable. onPreExecute shows loaders, remembers whether the
 * wallet change link was visible and disables the wallet and credits views. refreshWallets builds
 * the wallet id list, fetches the wallets and hands the list to the fragment. onWalletsRefreshed
 * restores the loaders and link, then enables or greys out each option, falling back to the
 * default payment type when the selected one is no longer usable. walletChanged carries state from
 * onPreExecute to onWalletsRefreshed.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderOptions;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

class WalletRefreshTask extends AsyncTask<Void, Void, Boolean> {
	final PaymentDetailsFragment fragment;
	ArrayList<OrderOptions> wallets;
	/**
	 * True when the wallet change link was visible before loading, so it is shown again
	 * afterwards; it stays false if the wallet block in onPreExecute did not run.
	 */
	boolean walletChanged;

	WalletRefreshTask(PaymentDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return refreshWallets(params);
	}

	@Override
	protected void onPostExecute(Boolean aBoolean) {
		onWalletsRefreshed(aBoolean);
	}

	@Override
	protected void onPreExecute() {
		boolean flag = false;
		try {
			// The credits loader and the disabled state apply only when credits are selected;
			// otherwise the credits view is left as it is.
			if (fragment.isCreditsSelected) {
				fragment.rootView.findViewById(R.id.credits_loader)
						.setVisibility(View.VISIBLE);
				fragment.creditsView.setEnabled(flag);
			}

			if (fragment.isThirdPartyWalletEnabled
					&& fragment.selectedWallet != null
					&& fragment.selectedWallet.getQuantity() > 0) {
				walletChanged = fragment.rootView.findViewById(R.id.wallet_change)
						.getVisibility() == View.VISIBLE;
				fragment.rootView.findViewById(R.id.wallet_change).setVisibility(
						View.GONE);
				fragment.rootView.findViewById(R.id.wallet_loader).setVisibility(
						View.VISIBLE);
				fragment.walletView.setEnabled(false);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		super.onPreExecute();
	}

	protected Boolean refreshWallets(Void... params) {

		// The list is built from getQuantity values: self 12 and selected 34 give "12,34", self
		// only gives "12," and selected only gives "34". A null wallet or one with a quantity of 0
		// or less is skipped.
		String ids = "";
		if (fragment.selfWallet != null && fragment.selfWallet.getQuantity() > 0) {
			ids += fragment.selfWallet.getQuantity() + ",";
		}
		if (fragment.selectedWallet != null && fragment.selectedWallet.getQuantity() > 0) {
			ids += fragment.selectedWallet.getQuantity();
		}

		// With neither wallet contributing an id, no request is made and false is returned.
		if (ids.trim().length() < 1)
			return false;

		String url = OrderSDK.getInstance().getApi_server()
				+ "order/payments/get_all_wallets.xml?city_id="
				+ fragment.restaurantCityId + "&wallet_ids=" + ids
				+ OrderUtils.getLanguageQuery(fragment.activity);
		// Uses the same "zwallets" key and 86400 argument as WalletsLoadTask, and passes the list
		// to updateWalletList from the worker thread.
		wallets = (ArrayList<OrderOptions>) RequestWrapper.fetchAndParse(url,
				"zwallets", 86400);
		if (wallets != null) {
			fragment.updateWalletList(wallets);
			return true;
		}
		return false;
	}

	protected void onWalletsRefreshed(Boolean done) {
		boolean walletEnabled = false;

		// Nothing is touched once the fragment is detached. When done is false or null, only the
		// loaders are hidden and the views keep the disabled state set in onPreExecute.
		boolean x = fragment.isAdded();
		try {
			if (x) {
				fragment.rootView.findViewById(R.id.credits_loader).setVisibility(
						View.GONE);
				if (walletChanged)
					fragment.rootView.findViewById(R.id.wallet_change).setVisibility(
							View.VISIBLE);
				fragment.rootView.findViewById(R.id.wallet_loader).setVisibility(
						View.GONE);
				if (done != null && done) {
					// Both views are disabled first and re-enabled below only if their own
					// conditions hold.
					fragment.walletView.setEnabled(walletEnabled);
					fragment.creditsView.setEnabled(walletEnabled);
					fragment.updateSelfWallet();
					fragment.updateWalletLabel();
					fragment.updateCreditsLabel();
					// The third-party wallet stays usable when the selected wallet has a positive
					// quantity or when no wallet is selected; only a selected wallet with quantity
					// 0 or less greys it out.
					if (fragment.selectedWallet != null
							&& fragment.selectedWallet.getQuantity() > 0) {
						walletEnabled = true;
					} else {
						if (fragment.selectedWallet == null)
							walletEnabled = true;
					}
					if (walletEnabled && fragment.isThirdPartyWalletEnabled) {
						((TextView) fragment.rootView
								.findViewById(R.id.wallet_text))
								.setTextColor(fragment.bodyTextColor);
						fragment.walletView.setEnabled(true);
						fragment.walletView.setAlpha(1f);
					} else {
						((TextView) fragment.rootView
								.findViewById(R.id.wallet_text))
								.setTextColor(fragment.darkGreyColor);
						fragment.walletView.setEnabled(false);

						fragment.walletView.setAlpha(0.5f);
						// If the greyed-out wallet was the current payment type (code 3), payment
						// falls back to the default and the selection UI and totals are
						// recomputed.
						if (fragment.paymentType == PaymentMethod2.THIRD_PARTY_WALLET
								.getCode()) {
							fragment.selectDefaultPaymentType();
							fragment.updatePaymentSelectionUi();
							fragment.updateTotals();
						}
					}
					if (fragment.selfWallet != null
							&& fragment.selfWallet.getQuantity() > 0
							&& fragment.isCreditsSelected) {
						((TextView) fragment.rootView
								.findViewById(R.id.credits_text))
								.setTextColor(fragment.bodyTextColor);
						fragment.creditsView.setEnabled(true);
						fragment.creditsView.setAlpha(1f);
						// Credits are switched off while paying by cash (code 0) or third-party
						// wallet (code 3), and switched on for card or netbanking.
						if (fragment.paymentType == PaymentMethod2.CASH_ON_DELVIERY
								.getCode()
								|| fragment.paymentType == PaymentMethod2.THIRD_PARTY_WALLET
										.getCode()) {
							fragment.disableCredits();
						} else {
							fragment.enableCredits();
						}
					} else {
						((TextView) fragment.rootView
								.findViewById(R.id.credits_text))
								.setTextColor(fragment.darkGreyColor);
						fragment.creditsView.setEnabled(false);
						fragment.creditsView.setAlpha(0.5f);
						// Losing credits while useWallet is on clears useWallet and selects the
						// default payment type again.
						if (fragment.useWallet) {
							fragment.useWallet = false;
							fragment.selectDefaultPaymentType();
							fragment.updatePaymentSelectionUi();
							fragment.updateTotals();
						}
					}
					super.onPostExecute(done);
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
}
