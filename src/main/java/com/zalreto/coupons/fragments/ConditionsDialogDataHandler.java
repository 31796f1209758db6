package com.zalreto.coupons.fragments;

import com.zalreto.coupons.data.CouponsConditionsData;

/**
 * Callback handing loaded conditions data to the conditions dialog; other emitted types fail at
 * the cast.
 */
final class ConditionsDialogDataHandler implements i.d.c_2 {
	private final CouponsConditionsDialog dialog;

	private ConditionsDialogDataHandler(final CouponsConditionsDialog dialog) {
		this.dialog = dialog;
	}

	public static i.d.c_2 create(final CouponsConditionsDialog dialog) {
		return new ConditionsDialogDataHandler(dialog);
	}

	@Override
	public void call(final Object object) {
        CouponsConditionsDialog.access$3300(this.dialog, (CouponsConditionsData)object);
	}
}
