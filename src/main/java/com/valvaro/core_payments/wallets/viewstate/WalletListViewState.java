/*
 * Runs the same save and restore cycle for the wallet list. setWallets records the list,
 * saveInstanceState writes it under KEY_WALLETS only when it is non-null, restoreInstanceState
 * returns null when that key is absent, and apply shows the list again. An empty list is still
 * saved and shown, because only null is skipped.
 */
package com.valvaro.core_payments.wallets.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.core_payments.wallets.model.Wallets;
import com.valvaro.core_payments.wallets.view.WalletListView;

import java.util.ArrayList;

import org.parceler.Parcels;

public class WalletListViewState implements RestorableViewState<WalletListView>
{
	private ArrayList<Wallets> wallets;

	private static final String KEY_WALLETS = "wallet_data";

	public void setWallets(ArrayList<Wallets> wallets)
	{
		this.wallets = wallets;
	}

	@Override
	public void saveInstanceState(@NonNull Bundle outState)
	{
		if (wallets != null)
		{
			outState.putParcelable(KEY_WALLETS, Parcels.wrap(wallets));
		}
	}

	@Override
	public RestorableViewState<WalletListView> restoreInstanceState(Bundle outState)
	{
		if (outState == null || !outState.containsKey(KEY_WALLETS))
		{
			return null;
		}

		// Parcels.unwrap rebuilds the list from the parcel stored under KEY_WALLETS.
		wallets = Parcels.unwrap(outState.getParcelable(KEY_WALLETS));
		return this;
	}

	@Override
	public void apply(WalletListView view, boolean fromStoppedState)
	{

		if (wallets != null)
		{
			view.showAnimatedData(wallets);
		}
	}
}
