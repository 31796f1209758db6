package com.zalreto.tapzocash.activity;

/**
 * Forwards the completion signal to the activity so the activity, not this adapter, decides how to
 * react to a wallet update.
 */
final class AddValvaroCashCompletedAction implements i.d.c_2<Void>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashCompletedAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	public static i.d.c_2<Void> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashCompletedAction(activity);
	}

	@Override public void call(Void aVoid)
	{
		activity.onWalletUpdated(aVoid);
	}
}
