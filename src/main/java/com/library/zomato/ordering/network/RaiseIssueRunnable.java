package com.library.zomato.ordering.network;

import android.content.DialogInterface;

/**
 * OK button of the dialog shown when the server refused the order (status 6); the dialog's
 * message tells the user what to do, so the button only closes it.
 */
class RaiseIssueRunnable implements DialogInterface.OnClickListener {
	final PlaceOrderTask task;

	RaiseIssueRunnable(PlaceOrderTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null)
			dialog.dismiss();
	}
}
