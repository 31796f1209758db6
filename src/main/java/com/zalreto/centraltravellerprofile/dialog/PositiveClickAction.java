/*
 * Handles a click on the positive button by passing 1 to the listener if one is set, then
 * dismisses with state loss allowed, so a click after the activity saved its state does not throw.
 */
package com.zalreto.centraltravellerprofile.dialog;

import rx.functions.Action1;

final class PositiveClickAction implements Action1 {
	private final ConfirmationDialog dialog;

	private PositiveClickAction(ConfirmationDialog dialog){
		this.dialog = dialog;
	}

	public static Action1 create(ConfirmationDialog dialog){
		return new PositiveClickAction(dialog);
	}

	@Override
	public void call(Object o) {
		if (dialog.listener != null)
			dialog.listener.onClick(1);
		dialog.dismissAllowingStateLoss();
	}
}
