/*
 * Forwards each android.util.Pair emitted by an Rx stream to
 * AddValvaroCashActivity.onCouponsRequested, together with the bound activity.
 */
package com.zalreto.tapzocash.activity;

import android.util.Pair;

/**
 * It takes the framework Pair, not the support-library Pair that AddValvaroCashDataAction takes;
 * the two types are not interchangeable.
 */
final class AddValvaroCashPairAction implements rx.functions.Action1<Pair>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashPairAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<Pair> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashPairAction(activity);
	}

	@Override public void call(final Pair pair)
	{
		AddValvaroCashActivity.onCouponsRequested(activity, pair);
	}
}
