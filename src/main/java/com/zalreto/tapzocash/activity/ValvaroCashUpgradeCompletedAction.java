/*
 * Forwards each Void emission from an Rx stream to ValvaroCashUpgradeActivity.onHelpClicked,
 * together with the bound activity.
 */
package com.zalreto.tapzocash.activity;

final class ValvaroCashUpgradeCompletedAction implements rx.functions.Action1<Void>
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeCompletedAction(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<Void> create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeCompletedAction(activity);
	}

	/**
	 * A Void value can only be null; it is passed only to match the handler's signature.
	 */
	@Override public void call(final Void aVoid)
	{
		ValvaroCashUpgradeActivity.onHelpClicked(activity, aVoid);
	}
}
