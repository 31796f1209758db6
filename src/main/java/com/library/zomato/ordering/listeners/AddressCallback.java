/*
 * Callback for address flows: one method receives a chosen UserAddress, the other a CartEntry
 * carrying address data.
 */
package com.library.zomato.ordering.listeners;

import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.data.UserAddress;

public interface AddressCallback {
	public void onAddressSelected(UserAddress ca);

	public void onAddressDataReceived(CartEntry data);
}
