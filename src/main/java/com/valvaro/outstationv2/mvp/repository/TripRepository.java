/*
 * Handles a single trip. fetchTripDetails loads one trip by id and cancelBooking sends a
 * cancellation request, both through the outstation api with the shared error transformer. The
 * logger is only stored and exposed through getUtils.
 */
package com.valvaro.outstationv2.mvp.repository;

import static com.zalreto.network.NetworkUtils.errorTransformer;

import com.zalreto.utilities.log.Logger;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationRequest;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationResponse;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel;

public class TripRepository {
	private OutstationV2Api api;
	private Logger utils;

	public TripRepository(OutstationV2Api api, Logger utils)
	{
		this.api = api;
		this.utils = utils;
	}

	public rx.Observable<OutstationV2TripDetailsModel> fetchTripDetails(String tripId)
	{
		// The trip id is passed on unchanged; null or empty ids are not checked here.
		return api.getTripDetails(tripId).compose(errorTransformer());
	}

	public rx.Observable<OutstationV2BookingCancellationResponse> cancelBooking(OutstationV2BookingCancellationRequest cancellationRequest)
	{
		// The request object is passed as is, and errors come back through the same error
		// transformer as the trip fetch.
		return api.cancelBooking(cancellationRequest).compose(errorTransformer());
	}

	public Logger getUtils()
	{
		return utils;
	}
}
