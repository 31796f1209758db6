/*
 * Declares three callbacks without arguments, onStart, onStop and onRefresh, for implementers.
 */
package com.zalreto.orderwizard.slots.callbacks;

public interface SlotViewCallbacks
{
	void onStart();
	
	void onStop();
	
	void onRefresh();
}
