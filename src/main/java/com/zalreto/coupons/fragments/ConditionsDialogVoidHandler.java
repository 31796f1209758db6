/*
 * Binds one CouponsConditionsDialog through create, and call casts each received object to Void
 * and hands it to CouponsConditionsDialog.access$3200. Because the value is null, only the timing
 * of the call matters.
 */
package com.zalreto.coupons.fragments;

final class ConditionsDialogVoidHandler implements rx.functions.Action1 {
	private final CouponsConditionsDialog dialog;

	private ConditionsDialogVoidHandler(final CouponsConditionsDialog dialog) {
		this.dialog = dialog;
	}

	public static rx.functions.Action1 create(final CouponsConditionsDialog dialog) {
		return new ConditionsDialogVoidHandler(dialog);
	}

	@Override
	public void call(final Object object) {
        CouponsConditionsDialog.access$3200(this.dialog, (Void)object);
	}
}
