/*
 * Adapts an RxJava Void event into a call on AddValvaroCashActivity. Each emission is forwarded,
 * together with the activity bound at creation, to that class's static onHelpClicked method.
 */
package com.zalreto.tapzocash.activity;

final class AddValvaroCashCompletedAction implements rx.functions.Action1<Void>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashCompletedAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1<Void> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashCompletedAction(activity);
	}

	@Override public void call(Void aVoid)
	{
		AddValvaroCashActivity.onHelpClicked(activity, aVoid);
	}
}
