/*
 * An error handler that passes each Throwable, together with the bound activity, to
 * ValvaroCashUpgradeActivity.onVerifyAadharError.
 */
package com.zalreto.tapzocash.activity;

final class ValvaroCashUpgradeErrorAction implements rx.functions.Action1<Throwable>
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeErrorAction(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Unlike ValvaroCashUpgradeErrorLogger, this handler captures an activity, so a new instance
	 * is built on each call.
	 */
	public static rx.functions.Action1<Throwable> create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeErrorAction(activity);
	}

	@Override public void call(final Throwable throwable)
	{
		ValvaroCashUpgradeActivity.onVerifyAadharError(activity, throwable);
	}
}
