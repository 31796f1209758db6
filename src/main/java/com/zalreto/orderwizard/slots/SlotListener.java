/*
 * Receives the outcome of the date-time dialog: either a chosen DateSlot or a cancel.
 */
package com.zalreto.orderwizard.slots;

import com.zalreto.orderwizard.order.DateSlot;

public interface SlotListener
{
	void onSlotSelected(DateSlot slot);

	void onCancel();
}
