/*
 * Binds one CouponsApplicationModifyDialog through create, and call casts each received object to
 * Void and forwards it to CouponsApplicationModifyDialog.access$2400. It follows the same pattern
 * as ModifyDialogDismissHandler but calls a different target.
 */
package com.zalreto.coupons.fragments;

final class ModifyDialogVoidHandler implements rx.functions.Action1 {
	private final CouponsApplicationModifyDialog dialog;

	private ModifyDialogVoidHandler(final CouponsApplicationModifyDialog dialog) {
		this.dialog = dialog;
	}

	public static rx.functions.Action1 create(final CouponsApplicationModifyDialog dialog) {
		return new ModifyDialogVoidHandler(dialog);
	}

	@Override
	public void call(final Object object) {
        CouponsApplicationModifyDialog.access$2400(this.dialog, (Void)object);
	}
}
