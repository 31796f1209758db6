/*
 * Switches the address screen to pick-up: clears delivery, sets pick-up, redraws the mode
 * selection, then enables the proceed button with its green background.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.R;

class AddressSelectionClickListener implements View.OnClickListener{

	final AddressSelectionFragment fragment;
	
	AddressSelectionClickListener(AddressSelectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.deliverySelected = false;
		fragment.pickUpSelected = true;
		fragment.updateModeSelection();
		fragment.proceedButton.setBackgroundResource(R.drawable.ordersdk_green_dark_feedback);
		fragment.proceedButton.setEnabled(true);
	}

}
