/*
 * Handles a click on the dialog's negative button by reporting 2 to the listener when one is set,
 * then dismisses the dialog even when no listener is set.
 */
package com.zalreto.centraltravellerprofile.dialog;

import rx.functions.Action1;

final class NegativeClickAction implements Action1 {
	private final ConfirmationDialog dialog;

	private NegativeClickAction(ConfirmationDialog dialog){
		this.dialog = dialog;
	}

	public static Action1 create(ConfirmationDialog dialog){
		return new NegativeClickAction(dialog);
	}

	@Override
	public void call(Object o) {
		if (dialog.listener != null)
			dialog.listener.onClick(2);
		dialog.dismissAllowingStateLoss();

	}
}
