/*
 * Shared single-instance error handler for click subscriptions: it casts each error to Throwable
 * and logs it under the adapter's tag.
 */
package com.valvaro.bus.mvp.adapter;

final class ErrorLogAction implements rx.functions.Action1
{
	private static final ErrorLogAction INSTANCE = new ErrorLogAction();

	private ErrorLogAction()
	{
	}

	public static rx.functions.Action1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call(Object throwable)
	{
		BusOperatorContactAdapter.logError((Throwable) throwable);
	}
}
