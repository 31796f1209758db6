package com.valvaro.core_payments.wallets.presenter;

import i.d.c_2;

/**
 * Shared stateless error callback that routes stream errors to exception logging.
 */
final class ErrorAction implements c_2
{
	private static final ErrorAction INSTANCE = new ErrorAction();

	private ErrorAction()
	{
	}

	public static c_2 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call(Object throwable)
	{
		WalletListPresenter.logError((Throwable) throwable);
	}
}
