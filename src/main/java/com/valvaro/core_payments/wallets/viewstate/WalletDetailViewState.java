/*
 * Keeps the last WalletInfo for the detail screen so it survives saved state. A caller records it
 * with setWalletDetail, saveInstanceState wraps it into the Bundle with Parceler,
 * restoreInstanceState unwraps it, and apply shows it again. If nothing was recorded, nothing is
 * saved, and a later restore returns null.
 */
package com.valvaro.core_payments.wallets.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.view.WalletDetailView;

import org.parceler.Parcels;

public class WalletDetailViewState implements RestorableViewState<WalletDetailView>
{
	private WalletInfo walletDetail;
	private static final String TAG = WalletDetailViewState.class.getSimpleName();

	private static final String KEY_WALLET_DETAIL = "wallet_detail_data";

	public void setWalletDetail(WalletInfo walletDetail)
	{
		this.walletDetail = walletDetail;
	}

	@Override
	public void saveInstanceState(@NonNull Bundle outState)
	{
		log("saveInstanceState" + outState);
		if (walletDetail != null)
		{
			outState.putParcelable(KEY_WALLET_DETAIL, Parcels.wrap(walletDetail));
		}
	}

	@Override
	public RestorableViewState<WalletDetailView> restoreInstanceState(Bundle outState)
	{
		if (outState == null || !outState.containsKey(KEY_WALLET_DETAIL))
		{
			// Returning null instead of this signals that there was no saved detail to restore.
			return null;
		}

		walletDetail = Parcels.unwrap(outState.getParcelable(KEY_WALLET_DETAIL));
		return this;
	}

	@Override
	public void apply(WalletDetailView view, boolean fromStoppedState)
	{

		if (walletDetail != null)
		{
			// Restored data is pushed straight to the view, so the detail reappears without a new
			// fetch.
			view.showAnimatedData(walletDetail);
		}

	}

	private void log(Object message)
	{
		Logger.log(TAG, message);
	}
}
