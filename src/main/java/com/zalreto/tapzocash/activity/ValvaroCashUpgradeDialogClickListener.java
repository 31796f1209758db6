/*
 * Adapts the ActionClickListener callback of ValvaroCashUpgradeAlertDialog to the static
 * ValvaroCashUpgradeActivity.onAddMoneyClicked. It passes the bound activity and the int action
 * code that the dialog reports.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;

final class ValvaroCashUpgradeDialogClickListener implements ValvaroCashUpgradeAlertDialog.ActionClickListener
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeDialogClickListener(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static ValvaroCashUpgradeAlertDialog.ActionClickListener create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeDialogClickListener(activity);
	}

	/**
	 * The action code is passed through unchanged; the activity decides what it means.
	 */
	@Override public void onClick(final int action)
	{
		ValvaroCashUpgradeActivity.onAddMoneyClicked(activity, action);
	}
}
