/*
 * An editor action listener that delegates to ValvaroCashUpgradeActivity.onAadharEditorAction. It
 * passes the bound activity, the TextView, the action id and the key event.
 */
package com.zalreto.tapzocash.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class ValvaroCashUpgradeEditorActionListener implements TextView.OnEditorActionListener
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeEditorActionListener(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static TextView.OnEditorActionListener create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeEditorActionListener(activity);
	}

	/**
	 * Returns the handler's result. Under the Android contract, true marks the action as consumed,
	 * and event is null when the action did not come from a key press.
	 */
	@Override public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
	{
		return ValvaroCashUpgradeActivity.onAadharEditorAction(activity, v, actionId, event);
	}
}
