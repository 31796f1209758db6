/*
 * A single shared, stateless RxJava error callback that passes each error it receives to
 * WalletListPresenter.logError.
 */
package com.valvaro.core_payments.wallets.presenter;

import rx.functions.Action1;

final class ErrorAction implements Action1
{
	private static final ErrorAction INSTANCE = new ErrorAction();

	private ErrorAction()
	{
	}

	public static Action1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call(Object throwable)
	{
		WalletListPresenter.logError((Throwable) throwable);
	}
}
