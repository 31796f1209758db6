package com.valvaro.core_payments.wallets.presenter;

import com.valvaro.core_payments.wallets.model.WalletResponse;

import i.d.c_2;

/**
 * Unwraps the untyped callback and passes the additional info response to the presenter.
 */
final class WalletsLoadAction implements c_2
{
	private final WalletListPresenter presenter;

	private WalletsLoadAction(WalletListPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static c_2 of(WalletListPresenter presenter)
	{
		return new WalletsLoadAction(presenter);
	}

	@Override
	public void call(Object o)
	{
		// The cast fails if the info stream emits anything other than a WalletResponse.
		WalletListPresenter.showAdditionalInfo(presenter, (WalletResponse) o);
	}
}
