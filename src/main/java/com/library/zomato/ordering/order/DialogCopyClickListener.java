/*
 * Closes the given dialog and then opens the profile item's getNationality value as a URL, but
 * only when that value is non-blank.
 */
package com.library.zomato.ordering.order;

import android.app.AlertDialog;
import android.view.View;

import com.library.zomato.ordering.data.ProfileDetails;
import com.library.zomato.ordering.utils.OrderUtils;

class DialogCopyClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;
	final AlertDialog dialog;
	final ProfileDetails item;

	DialogCopyClickListener(RestaurantSearchFragment owner,
			AlertDialog dialog, ProfileDetails item) {
		this.owner = owner;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Dismissing only while showing avoids acting on a dialog that is already closed or was
		// never passed in.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Whitespace-only values are treated as missing, so no URL open is attempted for them.
		if (item.getNationality() != null
				&& item.getNationality().trim().length() > 0) {
			OrderUtils.openUrl(owner.activity, item.getNationality());
		}
	}

}
