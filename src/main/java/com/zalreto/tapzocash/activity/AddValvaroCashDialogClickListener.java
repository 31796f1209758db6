/*
 * A click listener that sends a tap to AddValvaroCashActivity.onWalletInfoActionClicked. It hands
 * over the activity, the AlertDialog and the IntentAction captured at creation, along with the
 * clicked view. All three are fixed when create runs, so a separate listener has to be built for
 * each dialog and action pair. The listener holds no state of its own beyond these references.
 */
package com.zalreto.tapzocash.activity;

import android.view.View;

import com.zalreto.activity.deeplink.IntentAction;

final class AddValvaroCashDialogClickListener implements View.OnClickListener
{
	private final AddValvaroCashActivity activity;
	private final android.support.v7.app.AlertDialog dialog;
	private final IntentAction action;

	private AddValvaroCashDialogClickListener(AddValvaroCashActivity activity,
	                                        android.support.v7.app.AlertDialog dialog,
	                                        IntentAction action)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.action = action;
	}

	public static View.OnClickListener create(AddValvaroCashActivity activity,
	                                          android.support.v7.app.AlertDialog dialog,
	                                          IntentAction action)
	{
		return new AddValvaroCashDialogClickListener(activity, dialog, action);
	}


	@Override public void onClick(View view)
	{
		AddValvaroCashActivity.onWalletInfoActionClicked(activity, dialog, action, view);
	}
}
