/*
 * The error step for an Rx subscription. Any Throwable it receives is passed, with the bound
 * activity, to AddValvaroCashActivity.onOrderValidationFailed.
 */
package com.zalreto.tapzocash.activity;

final class AddValvaroCashErrorAction implements rx.functions.Action1<Throwable>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashErrorAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<Throwable> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashErrorAction(activity);
	}

	/**
	 * The throwable is passed on unchanged; it is not wrapped or filtered.
	 */
	@Override public void call(Throwable throwable)
	{
		AddValvaroCashActivity.onOrderValidationFailed(activity, throwable);
	}
}
