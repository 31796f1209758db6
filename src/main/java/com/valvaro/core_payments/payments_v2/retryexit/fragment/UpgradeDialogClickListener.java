/*
 * Dialog button handler bound to one selected option: it records the CTA click on the fragment,
 * then passes the option and the dialog's typed text to handleOptionClick. The same path runs for
 * every whichButton value, and the text is read at click time.
 */
package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import android.util.Pair;

import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;

final class UpgradeDialogClickListener implements ValvaroCashUpgradeAlertDialog.ActionClickListener {
	private final ValvaroCashUpgradeAlertDialog dialog;
	private final Pair pair;
	private final RetryExitOptionsFragment fragment;

	private UpgradeDialogClickListener(RetryExitOptionsFragment fragment, Pair pair, ValvaroCashUpgradeAlertDialog dialog) {
		this.fragment = fragment;
		this.pair = pair;
		this.dialog = dialog;
	}

	public static ValvaroCashUpgradeAlertDialog.ActionClickListener create(RetryExitOptionsFragment fragment, Pair pair, ValvaroCashUpgradeAlertDialog dialog) {
		return new UpgradeDialogClickListener(fragment, pair, dialog);
	}

	@Override
	public void onClick(int whichButton) {

		this.fragment.trackCtaClick(pair);

		this.fragment.handleOptionClick(pair, dialog.inputText.getText().toString());

	}
}
