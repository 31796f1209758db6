/*
 * A touch listener that delegates each MotionEvent, along with the touched view and the bound
 * activity, to ValvaroCashUpgradeActivity.onAadharTouched.
 */
package com.zalreto.tapzocash.activity;

import android.view.MotionEvent;
import android.view.View;

final class ValvaroCashUpgradeTouchListener implements View.OnTouchListener
{
	private final ValvaroCashUpgradeActivity activity;

	private ValvaroCashUpgradeTouchListener(ValvaroCashUpgradeActivity activity)
	{
		this.activity = activity;
	}

	public static View.OnTouchListener create(ValvaroCashUpgradeActivity activity)
	{
		return new ValvaroCashUpgradeTouchListener(activity);
	}

	/**
	 * Returns the handler's result. Under Android's contract, true consumes the event and stops
	 * further touch handling, including the view's own.
	 */
	@Override public boolean onTouch(final View v, final MotionEvent event)
	{
		return ValvaroCashUpgradeActivity.onAadharTouched(activity, v, event);
	}
}
