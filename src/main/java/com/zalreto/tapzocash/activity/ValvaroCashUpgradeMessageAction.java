/*
 * Forwards each String emitted by an Rx stream to
 * ValvaroCashUpgradeActivity.onAadharNumberReceived, together with the bound activity.
 */
package com.zalreto.tapzocash.activity;

final class ValvaroCashUpgradeMessageAction implements rx.functions.Action1<String>
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeMessageAction(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<String> create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeMessageAction(activity);
	}

	/**
	 * It takes the same String type as ValvaroCashUpgradeCodeAction but goes to a different
	 * handler, so subscribe the matching action.
	 */
	@Override public void call(final String message)
	{
		ValvaroCashUpgradeActivity.onAadharNumberReceived(activity, message);
	}
}
