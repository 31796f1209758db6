/*
 * Backs the search screen. The user's search model is read from and written to local storage, the
 * city lookup goes to the api, and analytics events go to the tracking helper.
 */
package com.valvaro.outstationv2.mvp.repository;

import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.log.Logger;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import java.util.HashMap;

public class SearchRepository {
	private OutstationV2Api api;
	private Logger utils;
	private OutstationV2LocalCache preferences;
	private OutstationV2TrackingHelper cache;

	public SearchRepository(OutstationV2LocalCache preferences, OutstationV2Api api,
	                        OutstationV2TrackingHelper cache, Logger utils)
	{
		this.preferences = preferences;
		this.api = api;
		this.cache = cache;
		this.utils = utils;
	}

	public OutstationV2UserSearchModel getUserSearch()
	{
		return preferences.getSearchData();
	}

	public void saveUserSearch(OutstationV2UserSearchModel searchModel)
	{
		preferences.saveSearchData(searchModel);
	}

	public rx.Observable<OutstationV2CityModel> fetchCities(HashMap<String, Object> params)
	{
		// Unlike the city fetch in LandingRepository, the api observable is returned without the
		// shared error transformer, so errors reach subscribers as the api emits them.
		return api.getCity(params);
	}

	public void saveInteraction(AnalyticsEvent event)
	{
		cache.trackBooking(event);
	}

	public void logError(String message, Throwable throwable)
	{
		// Both logging methods use the static LogUtils; the injected logger is not used.
		LogUtils.logError(message,throwable);
	}

	public void logMessage(Object o)
	{
		LogUtils.log(o);
	}
}
