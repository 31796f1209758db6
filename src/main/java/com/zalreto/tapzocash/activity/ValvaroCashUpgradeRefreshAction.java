/*
 * Forwards each Void emission from an Rx stream to
 * ValvaroCashUpgradeActivity.onVerifyButtonClicked, together with the bound activity.
 */
package com.zalreto.tapzocash.activity;

final class ValvaroCashUpgradeRefreshAction implements rx.functions.Action1<Void>
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeRefreshAction(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<Void> create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeRefreshAction(activity);
	}

	/**
	 * aVoid is always null; it is forwarded only to match the handler's parameter list.
	 */
	@Override public void call(final Void aVoid)
	{
		ValvaroCashUpgradeActivity.onVerifyButtonClicked(activity, aVoid);
	}
}
