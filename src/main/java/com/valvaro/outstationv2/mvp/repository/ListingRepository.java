/*
 * Serves the listing flow. Listing search, booking validation and vendor connection go to the
 * outstation api through the shared error transformer, while account authentication goes to a
 * separate cabs ApiService. checkAvailability hands the search and listing response to the search
 * interactor, and setSearchFlag writes a boolean to local storage. The class holds only its
 * collaborators and no state of its own.
 */
package com.valvaro.outstationv2.mvp.repository;

import static com.zalreto.network.NetworkUtils.errorTransformer;

import com.zalreto.network.api.ApiService;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.utilities.log.Logger;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ValidationResponseModel;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2SearchInteractor;

import java.util.HashMap;

import modularity.cabs.AuthToken;

public class ListingRepository {
	private OutstationV2Api api;
	private ApiService cabsService;
	private Logger utils;
	private OutstationV2SearchInteractor validator;
	private OutstationV2LocalCache preferences;

	public ListingRepository(OutstationV2Api api, ApiService cabsService, Logger utils,
	                         OutstationV2SearchInteractor validator, OutstationV2LocalCache preferences)
	{
		this.api = api;
		this.cabsService = cabsService;
		this.utils = utils;
		this.validator = validator;
		this.preferences = preferences;
	}

	public rx.Observable<OutstationV2ListingResponseModel> fetchListings(OutstationV2ListingRequestModel request)
	{
		return api.searchListings(request).compose(errorTransformer());
	}

	public rx.Observable<OutstationV2ValidationResponseModel> validateBooking(HashMap<String, Object> params)
	{
		return api.validateBooking(params).compose(errorTransformer());
	}

	public rx.Observable<OutstationV2ConnectVendorModel> connectVendor(HashMap<String, Object> params)
	{
		return api.connectVendor(params).compose(errorTransformer());
	}

	public rx.Observable<ApiStatus> fetchCabDetails(AuthToken request)
	{
		// The method name aside, this forwards the auth token to the cabs service's
		// authenticateAccount and returns its ApiStatus observable without the error transformer.
		return cabsService.authenticateAccount(request);
	}

	public Logger getUtils()
	{
		return utils;
	}

	public rx.Observable<Boolean> checkAvailability(OutstationV2UserSearchModel searchModel,
	                                        OutstationV2ListingResponseModel listingResponse)
	{
		// The method name aside, this returns the interactor's saveSearch observable for the given
		// search and listing response; the meaning of the Boolean is decided there.
		return validator.saveSearch(searchModel, listingResponse);
	}

	public void setSearchFlag(boolean flag)
	{
		// The boolean is written through a local-cache setter, not through the search interactor.
		preferences.setOlaConnected(flag);
	}
}
