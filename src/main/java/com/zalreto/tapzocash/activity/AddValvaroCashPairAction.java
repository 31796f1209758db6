package com.zalreto.tapzocash.activity;

import android.util.Pair;

/**
 * Passes the raw Pair through untyped, so the activity has to know what the pair holds.
 */
final class AddValvaroCashPairAction implements i.d.c_2<Pair>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashPairAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	public static i.d.c_2<Pair> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashPairAction(activity);
	}

	@Override public void call(final Pair pair)
	{
		activity.makeAddMoneyRequest(pair);
	}
}
