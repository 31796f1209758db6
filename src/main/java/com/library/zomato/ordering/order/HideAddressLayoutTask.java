/*
 * Runnable that sets the address layout inside the fragment's root view to GONE, so it takes no
 * layout space.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.R;

class HideAddressLayoutTask implements Runnable{

	final AddressSelectionFragment fragment;
	
	HideAddressLayoutTask(AddressSelectionFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.rootView.findViewById(R.id.address_layout).setVisibility(View.GONE);
	}
}
