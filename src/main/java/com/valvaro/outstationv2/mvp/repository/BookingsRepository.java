/*
 * Wraps the bookings API call. fetchBookings passes the params map straight to getMyBookings and
 * applies the shared network error transformer to the resulting RxJava observable. The logger is
 * only stored and exposed.
 */
package com.valvaro.outstationv2.mvp.repository;

import static com.zalreto.network.NetworkUtils.errorTransformer;

import com.zalreto.utilities.log.Logger;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;

import java.util.HashMap;

public class BookingsRepository {
	private OutstationV2Api api;
	private Logger utils;

	public BookingsRepository(OutstationV2Api api, Logger utils)
	{
		this.api = api;
		this.utils = utils;
	}

	public rx.Observable<OutstationV2MyBookingsResponseModel> fetchBookings(HashMap<String, Object> params)
	{
		return api.getMyBookings(params).compose(errorTransformer());
	}

	public Logger getUtils()
	{
		return utils;
	}
}
