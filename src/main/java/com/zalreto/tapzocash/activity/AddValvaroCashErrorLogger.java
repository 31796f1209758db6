/*
 * A stateless Throwable handler that passes each error to the static
 * AddValvaroCashActivity.logError. It captures no activity, so getInstance returns one shared
 * object.
 */
package com.zalreto.tapzocash.activity;

final class AddValvaroCashErrorLogger implements rx.functions.Action1<Throwable>
{
	private static final AddValvaroCashErrorLogger instance = new AddValvaroCashErrorLogger();

	private AddValvaroCashErrorLogger()
	{
	}

	public static rx.functions.Action1<Throwable> getInstance()
	{
		return instance;
	}

	@Override public void call(Throwable throwable)
	{
		AddValvaroCashActivity.logError(throwable);
	}
}
