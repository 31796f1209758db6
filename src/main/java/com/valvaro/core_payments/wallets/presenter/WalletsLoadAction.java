/*
 * An Action1 that passes each additional-info response it receives to
 * WalletListPresenter.showAdditionalInfo for the presenter it holds. Any value that is not a
 * WalletResponse fails the cast.
 */
package com.valvaro.core_payments.wallets.presenter;

import com.valvaro.core_payments.wallets.model.WalletResponse;

import rx.functions.Action1;

final class WalletsLoadAction implements Action1
{
	private final WalletListPresenter presenter;

	private WalletsLoadAction(WalletListPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action1 of(WalletListPresenter presenter)
	{
		return new WalletsLoadAction(presenter);
	}

	@Override
	public void call(Object o)
	{
		WalletListPresenter.showAdditionalInfo(presenter, (WalletResponse) o);
	}
}
