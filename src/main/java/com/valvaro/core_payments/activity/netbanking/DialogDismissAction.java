package com.valvaro.core_payments.activity.netbanking;

/**
 * Passes each negative-button event to the dialog's onNegativeClicked. The event is cast to
 * Void because it carries no data.
 */
final class DialogDismissAction implements rx.functions.Action1 {
	private final PaymentOptionFailureConfirmationDialog dialog;

	private DialogDismissAction(final PaymentOptionFailureConfirmationDialog dialog) {
		this.dialog = dialog;
	}

	public static rx.functions.Action1 create(final PaymentOptionFailureConfirmationDialog dialog) {
		return new DialogDismissAction(
				dialog
		);
	}

	@Override
	public void call(Object p) {
		dialog.onNegativeClicked((Void) p);
	}
}
