/*
 * Gathers the landing screen's reads and writes behind one object. Network calls cover landing
 * data, cities, suggested routes and bookings, and each passes through the shared error
 * transformer. Ad requests, ad items and recent searches come from their own sources as
 * observables, while stored banners and search data are read straight from local storage. Banner
 * impressions, ad slot and line-item metrics, and analytics events all go to the tracking helper
 * held in the field named cache. The repository keeps no state beyond these collaborators.
 */
package com.valvaro.outstationv2.mvp.repository;

import static com.zalreto.network.NetworkUtils.errorTransformer;

import com.zalreto.data.RecentSearch;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.log.Logger;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2SearchInteractor;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import java.util.HashMap;
import java.util.List;

public class LandingRepository {
	private OutstationV2LocalCache preferences;
	private OutstationV2TrackingHelper cache;
	private OutstationV2Api api;
	private AdRequestApi dfpAds;
	private OutstationV2SearchInteractor rideSource;
	private OutstationV2SearchHelper adRequestSource;
	private Logger utils;

	public LandingRepository(OutstationV2Api api, AdRequestApi dfpAds, Logger utils,
	                         OutstationV2LocalCache preferences, OutstationV2TrackingHelper cache,
	                         OutstationV2SearchHelper adRequestSource, OutstationV2SearchInteractor rideSource)
	{
		this.api = api;
		this.dfpAds = dfpAds;
		this.utils = utils;
		this.preferences = preferences;
		this.cache = cache;
		this.adRequestSource = adRequestSource;
		this.rideSource = rideSource;
		this.preferences = preferences;
	}

	public rx.Observable<OutstationV2LandingDataModel> fetchLandingData()
	{
		// compose applies the shared error transformer to the whole api observable, as every api
		// call in this class does; the ad and recent-search sources are returned without it.
		return api.requestLandingData().compose(errorTransformer());
	}

	public rx.Observable<OutstationV2CityModel> fetchCities(HashMap<String, Object> params)
	{
		return api.getCity(params).compose(errorTransformer());
	}

	public rx.Observable<OutstationV2SuggestedRouteModelWrapper> fetchSuggestedRoutes(long cityId)
	{
		return api.getSuggestedRoutes(cityId).compose(errorTransformer());
	}

	public List<AdExploreOffer> getCachedAdOffers()
	{
		return preferences.getLandingBanners();
	}

	public void saveAdOffers(List<AdExploreOffer> adBanners)
	{
		preferences.saveLandingBanners(adBanners);
	}

	public void cacheAdOffers(List<AdExploreOffer> adBanners)
	{
		// The banners go to the tracking helper to record impressions; unlike saveAdOffers,
		// nothing is written to local storage.
		cache.trackBannerImpressions(adBanners);
	}

	public rx.Observable<AdRequestData> fetchAdRequest()
	{
		// The ad request is keyed by the product id read from the search helper at call time, and
		// its observable is returned without the error transformer.
		return dfpAds.fetchAd(adRequestSource.getProductId());
	}

	public void saveAdConfig(String adSlotId, int depth, boolean moengageEnabled)
	{
		// Slot id, depth and the boolean flag go to the tracking helper's loadBanner; no local
		// preference is stored.
		cache.loadBanner(adSlotId, depth, moengageEnabled);
	}

	public rx.Observable<List<NativeTemplateAdHolder>> fetchAdBanners(AdRequestData requestData, String productId)
	{
		// The static AdExploreMapper maps request data to native ad holders; none of this
		// instance's fields are used.
		return AdExploreMapper.fetchAdsFromItems(requestData, productId);
	}

	public void saveAdMetrics(String productId, int adDepth, int adIndex, long adLineItemID)
	{
		cache.loadBannerWithLineItem(productId, adDepth, adIndex, adLineItemID);
	}

	public void saveAdSlot(String productId, int adDepth)
	{
		cache.showManualBanner(productId, adDepth);
	}

	public void saveDfpBanner(OutstationV2DfpBannerWrapper adWrapper)
	{
		cache.showBanner(adWrapper);
	}

	public rx.Observable<List<RecentSearch>> fetchRideHistory()
	{
		return rideSource.getRecentSearches();
	}

	public OutstationV2UserSearchModel getLastUserSearch()
	{
		return preferences.getSearchData();
	}

	public OutstationV2UserSearchModel parseUserSearch(RecentSearch savedSearch)
	{
		// A null search or a blank request string returns null without reaching Gson, so callers
		// must null-check the result.
		if (savedSearch == null || StringUtils.isBlank(savedSearch.requestString))
			return null;

		// The stored request string is parsed as JSON with the shared Gson instance, and malformed
		// JSON makes Gson throw a JsonSyntaxException to the caller.
		return GsonProvider.getInstance().getGson().fromJson(savedSearch.requestString,
				OutstationV2UserSearchModel.class);
	}

	public void saveInteraction(AnalyticsEvent event)
	{
		cache.trackBooking(event);
	}

	public rx.Observable<OutstationV2MyBookingsResponseModel> fetchMyBookings(HashMap<String, Object> params)
	{
		// Same endpoint and error handling as BookingsRepository.fetchBookings.
		return api.getMyBookings(params).compose(errorTransformer());
	}

	public void logError(String message, Throwable throwable)
	{
		// Both logging methods use the static LogUtils, not the injected logger.
		LogUtils.logError(message, throwable);
	}

	public void logMessage(Object o)
	{
		LogUtils.log(o);
	}
}
