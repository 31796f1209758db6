/*
 * Loads the city's wallet list and applies it to the fragment, holding payment as pending until
 * the load finishes. onPreExecute sets isPaymentPending and shows the progress overlay at full
 * opacity. loadWallets fetches the list for restaurantCityId without wallet ids and passes it to
 * applyWallets. onWalletsLoaded clears the pending flag and the overlay, and on success resets the
 * chosen wallet and bank.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderOptions;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

class WalletsLoadTask extends AsyncTask<Void, Void, Boolean> {
	final PaymentDetailsFragment fragment;
	ArrayList<OrderOptions> wallets;

	WalletsLoadTask(PaymentDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadWallets(params);
	}

	@Override
	protected void onPostExecute(Boolean aBoolean) {
		onWalletsLoaded(aBoolean);
	}

	@Override
	protected void onPreExecute() {
		// Set before the overlay, so it is raised even if showing the overlay throws; it is
		// cleared only in onWalletsLoaded while the fragment is attached.
		fragment.isPaymentPending = true;
		try {
			fragment.rootView.findViewById(R.id.payment_detail_progress_container)
					.setAlpha(1f);
			fragment.rootView.findViewById(R.id.payment_detail_progress_container)
					.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		super.onPreExecute();
	}

	protected Boolean loadWallets(Void... params) {
		String url = OrderSDK.getInstance().getApi_server()
				+ "order/payments/get_all_wallets.xml?city_id="
				+ fragment.restaurantCityId
				+ OrderUtils.getLanguageQuery(fragment.activity);
		OrderUtils.logMessage("url", url);
		// cached for a day under the "zwallets" key
		wallets = (ArrayList<OrderOptions>) RequestWrapper.fetchAndParse(url,
				"zwallets", 86400);
		if (wallets != null) {
			fragment.applyWallets(wallets);
			return true;
		}
		return false;
	}

	protected void onWalletsLoaded(Boolean done) {
		if (fragment.isAdded()) {
			fragment.isPaymentPending = false;
			try {
				fragment.rootView.findViewById(R.id.payment_detail_progress_container)
						.setVisibility(View.GONE);
				if (done != null && done) {
					// Clearing both selections means the redrawn selection UI shows no wallet or
					// bank carried over from before the load.
					fragment.selectedWallet = null;
					fragment.selectedBank = null;
					fragment.updatePaymentSelectionUi();
					super.onPostExecute(done);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}
}
