/*
 * Declares the calls for fetching and searching a bank listing with a request, and for showing one
 * bank's details.
 */
package com.valvaro.bullion.callback;

import com.valvaro.bullion.model.BullionBankDetails;
import com.valvaro.bullion.model.request.BullionBankListingRequest;

public interface BankListingCallback
{
	void fetchBankListing(BullionBankListingRequest request);
	void showData(BullionBankDetails data);
	void searchBankListing(BullionBankListingRequest request);
}
