/*
 * Hands back one bank details result with a boolean validity flag.
 */
package com.valvaro.bullion.callback;

import com.valvaro.bullion.model.BullionBankDetails;

public interface ModelResultCallback
{
	void onResult(BullionBankDetails detail, boolean valid);
}
