/*
 * Bridges the CancelCallback of ValvaroCashUpgradeAlertDialog to
 * ValvaroCashUpgradeActivity.onAlertDismissed. It passes the bound activity and the dialog's
 * permanent flag.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;

final class ValvaroCashUpgradeDialogToggleListener implements ValvaroCashUpgradeAlertDialog.CancelCallback
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeDialogToggleListener(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static ValvaroCashUpgradeAlertDialog.CancelCallback create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeDialogToggleListener(activity);
	}

	/**
	 * The permanent flag comes straight from the dialog, so the activity can tell the two kinds of
	 * cancellation apart.
	 */
	@Override public void onCancelled(final boolean permanent)
	{
		ValvaroCashUpgradeActivity.onAlertDismissed(activity, permanent);
	}
}
