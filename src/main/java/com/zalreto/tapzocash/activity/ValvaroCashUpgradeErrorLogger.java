/*
 * A stateless Throwable handler that hands every error to the static
 * ValvaroCashUpgradeActivity.ignoreError. It captures no activity, so getInstance returns one
 * shared object.
 */
package com.zalreto.tapzocash.activity;

final class ValvaroCashUpgradeErrorLogger implements rx.functions.Action1<Throwable>
{
	private static final ValvaroCashUpgradeErrorLogger instance = new ValvaroCashUpgradeErrorLogger();

	private ValvaroCashUpgradeErrorLogger()
	{
	}

	public static rx.functions.Action1<Throwable> getInstance()
	{
		return instance;
	}

	@Override public void call(Throwable throwable)
	{
		ValvaroCashUpgradeActivity.ignoreError(throwable);
	}
}
