/*
 * Forwards each String emitted by an Rx stream to
 * ValvaroCashUpgradeActivity.onUpgradeMessageReceived, together with the bound activity.
 */
package com.zalreto.tapzocash.activity;

final class ValvaroCashUpgradeCodeAction implements rx.functions.Action1<String>
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeCodeAction(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<String> create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeCodeAction(activity);
	}

	/**
	 * The string is passed unchanged; no trimming or null check happens here.
	 */
	@Override public void call(final String code)
	{
		ValvaroCashUpgradeActivity.onUpgradeMessageReceived(activity, code);
	}
}
