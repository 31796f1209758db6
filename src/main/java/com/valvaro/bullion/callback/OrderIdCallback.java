package com.valvaro.bullion.callback;

/**
 * Callback for the order id the user selected
 */
public interface OrderIdCallback
{
	/**
	 * Receives the id of the order the user picked.
	 */
	void onIdSelected(long selectedOrderId);
	void subscribeToNetworkEvents();
}
