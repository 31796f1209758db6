/*
 * Forwards each CharSequence emitted by an Rx stream to
 * ValvaroCashUpgradeActivity.onAadharTextChanged, together with the bound activity.
 */
package com.zalreto.tapzocash.activity;

final class ValvaroCashUpgradeTextAction implements rx.functions.Action1<CharSequence>
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeTextAction(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<CharSequence> create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeTextAction(activity);
	}

	/**
	 * The CharSequence is passed as received, not converted to a String, so the handler may get a
	 * mutable text object.
	 */
	@Override public void call(final CharSequence charSequence)
	{
		ValvaroCashUpgradeActivity.onAadharTextChanged(activity, charSequence);
	}
}
