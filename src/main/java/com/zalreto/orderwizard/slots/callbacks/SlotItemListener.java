/*
 * Callbacks that take an OrderCart when an item is added or removed.
 */
package com.zalreto.orderwizard.slots.callbacks;

import com.zalreto.orderwizard.order.OrderCart;

public interface SlotItemListener
{
	void onItemAdded(OrderCart cartItem);

	void onItemRemoved(OrderCart cartItem);
}
