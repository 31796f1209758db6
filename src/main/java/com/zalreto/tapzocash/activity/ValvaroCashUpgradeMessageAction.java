package com.zalreto.tapzocash.activity;

/**
 * Forwards each message string to the activity's message handler.
 */
final class ValvaroCashUpgradeMessageAction implements i.d.c_2<String>
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeMessageAction(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static i.d.c_2<String> create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeMessageAction(activity);
	}

	@Override public void call(final String message)
	{
		activity.handleMessage(message);
	}
}
