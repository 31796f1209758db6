/*
 * Handles a tap on an address row; only addresses the restaurant delivers to, and only while the
 * fragment is attached, become the selected address.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.UserAddress;

class AddressItemClickListener implements View.OnClickListener{

	final AddressSelectionFragment fragment;
	final UserAddress address;
	
	AddressItemClickListener(AddressSelectionFragment fragment, UserAddress address){
		this.fragment = fragment;
		this.address = address;
	}
	
	@Override
	public void onClick(View v) {
		if(address.isRestaurantDelivers() && fragment.isAdded()){
			fragment.selectedAddress = address;
			// With exactly two children in the valid-address layout the tap proceeds at once;
			// otherwise the row is marked and the list reloaded.
			if(fragment.validAddressesLayout != null && fragment.validAddressesLayout.getChildCount() == 2){
				fragment.proceedButton.performClick();
			}else{
				fragment.markSelectedAddress(address);
				fragment.loadAddresses(false, false);
			}
		}
	}

}
