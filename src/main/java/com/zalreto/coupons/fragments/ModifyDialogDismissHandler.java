/*
 * Binds one CouponsApplicationModifyDialog through create, and call casts each received object to
 * Void and passes it to CouponsApplicationModifyDialog.access$3200. The forwarded value is null,
 * so the call itself is the event.
 */
package com.zalreto.coupons.fragments;

final class ModifyDialogDismissHandler implements rx.functions.Action1 {
	private final CouponsApplicationModifyDialog dialog;

	private ModifyDialogDismissHandler(final CouponsApplicationModifyDialog dialog) {
		this.dialog = dialog;
	}

	public static rx.functions.Action1 create(final CouponsApplicationModifyDialog dialog) {
		return new ModifyDialogDismissHandler(dialog);
	}

	@Override
	public void call(final Object object) {
        CouponsApplicationModifyDialog.access$3200(this.dialog, (Void)object);
	}
}
