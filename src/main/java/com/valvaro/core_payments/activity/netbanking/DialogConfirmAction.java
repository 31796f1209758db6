package com.valvaro.core_payments.activity.netbanking;

/**
 * Passes each positive-button event to the dialog's onPositiveClicked. The event is cast to
 * Void because it carries no data.
 */
final class DialogConfirmAction implements rx.functions.Action1 {
	private final PaymentOptionFailureConfirmationDialog dialog;

	private DialogConfirmAction(final PaymentOptionFailureConfirmationDialog dialog) {
		this.dialog = dialog;
	}

	public static rx.functions.Action1 create(final PaymentOptionFailureConfirmationDialog dialog) {
		return new DialogConfirmAction(
				dialog
		);
	}

	@Override
	public void call(Object p) {
		dialog.onPositiveClicked((Void) p);
	}
}
