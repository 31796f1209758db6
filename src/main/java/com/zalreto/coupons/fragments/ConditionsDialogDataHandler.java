/*
 * Binds one CouponsConditionsDialog through create, and call casts each received object to
 * CouponsConditionsData and passes it with the dialog to CouponsConditionsDialog.access$3300. Any
 * other type makes the cast throw ClassCastException.
 */
package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsConditionsData;

final class ConditionsDialogDataHandler implements rx.functions.Action1 {
	private final CouponsConditionsDialog dialog;

	private ConditionsDialogDataHandler(final CouponsConditionsDialog dialog) {
		this.dialog = dialog;
	}

	public static rx.functions.Action1 create(final CouponsConditionsDialog dialog) {
		return new ConditionsDialogDataHandler(dialog);
	}

	@Override
	public void call(final Object object) {
        CouponsConditionsDialog.access$3300(this.dialog, (CouponsConditionsData)object);
	}
}
