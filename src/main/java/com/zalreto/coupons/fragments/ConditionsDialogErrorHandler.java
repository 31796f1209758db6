/*
 * Binds one CouponsConditionsDialog through create, and call casts each received object to
 * Throwable and forwards it with the dialog to CouponsConditionsDialog.access$2400. This routes
 * errors into the dialog.
 */
package com.zalreto.coupons.fragments;

final class ConditionsDialogErrorHandler implements rx.functions.Action1 {
	private final CouponsConditionsDialog dialog;

	private ConditionsDialogErrorHandler(final CouponsConditionsDialog dialog) {
		this.dialog = dialog;
	}

	public static rx.functions.Action1 create(final CouponsConditionsDialog dialog) {
		return new ConditionsDialogErrorHandler(dialog);
	}

	@Override
	public void call(final Object object) {
        CouponsConditionsDialog.access$2400(this.dialog, (Throwable)object);
	}
}
