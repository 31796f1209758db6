/*
 * Dismisses the dialog whose button was clicked, skipping a null dialog; PlaceOrderTask uses it as
 * the Cancel button of its status-5 retry prompt.
 */
package com.library.zomato.ordering.network;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final PlaceOrderTask task;
	
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (dialog != null)
				dialog.dismiss();
		}
		CancelClickListener(PlaceOrderTask task){
			this.task = task;
		}

	}
