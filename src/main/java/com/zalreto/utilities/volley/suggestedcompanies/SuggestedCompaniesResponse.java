/*
 * Extends ZalretoResponse with a list of suggested company entries. setData stores the given list
 * by reference, getData returns that same list, and the list may be null.
 */
package com.zalreto.utilities.volley.suggestedcompanies;

import com.zalreto.utilities.volley.ZalretoResponse;

import java.util.List;

public class SuggestedCompaniesResponse extends ZalretoResponse {

	private List<SuggestedCompaniesResponseData> data;

	public List<SuggestedCompaniesResponseData> getData() {
		return data;
	}

	public void setData(List<SuggestedCompaniesResponseData> data) {
		this.data = data;
	}
}
