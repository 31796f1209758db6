/*
 * Defines the landing screen contract between a LandingView and an abstract LandingPresenter whose
 * Lce data is OutstationV2LandingDataModel. The view has a show method and a separate error method
 * for each section it renders: ads, city, suggested routes, bookings, search history and landing
 * data. The presenter has two kinds of methods. Loading triggers take a refresh, coordinates, a
 * start timestamp or city JSON. Apply methods pass already fetched landing data, bookings or
 * explore offers along.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.zalreto.data.RecentSearch;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.models.OutstationV2ListItem;

import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;
import java.util.List;

public interface OutstationV2LandingContract {

    interface LandingView extends LceView<OutstationV2LandingDataModel> {
        void showAd(AdRequestData adRequest);

        /**
         * Called when the ad request is missing or not enabled, so no ad slot is shown.
         */
        void hideAds();

        /**
         * This variant of showAd also receives the list of native ad holders and a now timestamp
         * alongside the request.
         */
        void showAdWithSlots(AdRequestData adRequest, List<NativeTemplateAdHolder> adsList, long now);

        void showCity(OutstationV2CityModel cityModel);

        void showSuggestedRoutes(OutstationV2SuggestedRouteModelWrapper routeModelWrapper);

        /**
         * Receives a map of counts keyed by category string together with the route list items.
         */
        void showCategoryCounts(HashMap<String, Integer> categoryCounts, List<OutstationV2ListItem> routeItems);

        void showBookings(OutstationV2MyBookingsResponseModel myBookings);

        void showBooking(OutstationV2MyBookingsResponseModel.BookingsData bookingData);

        void showLandingData(OutstationV2LandingDataModel data);

        void hideProgress();

        void showFetchError(Throwable throwable);

        void showEmptyState();

        void showLandingError(Throwable throwable);

        void showEmptySearchHistory();

        void showAdError(Throwable throwable);

        void showSearchHistory(List<RecentSearch> searchHistory);

        void showBookingError(Throwable throwable);

        void showRouteError(Throwable throwable);

        void showCityError(Throwable throwable);
    }

    abstract class LandingPresenter extends LcePresenter<LandingView, OutstationV2LandingDataModel> {
        public abstract void applyLandingData(OutstationV2LandingDataModel landingData);

        /**
         * Returns the route items for an int category, the same kind of list that
         * showCategoryCounts receives.
         */
        public abstract List<OutstationV2ListItem> getRouteItems(int category);

        public abstract List<OutstationV2UserSearchModel> mapSearchHistory(List<RecentSearch> searchHistory);

        public abstract void selectTab(int category, int position);

        public abstract void refreshLanding();

        public abstract void loadCity(String json);

        public abstract void loadLandingData();

        public abstract void loadByTimestamp(long startTime);

        /**
         * Like showAdWithSlots, takes an ad request and a now timestamp, plus the str argument.
         */
        public abstract void requestAd(AdRequestData adRequest, String str, long now);

        public abstract void applyBookings(OutstationV2MyBookingsResponseModel bookings);

        public abstract void fetchByCoordinates(double lat, double lon);

        public abstract void applyExploreOffers(List<AdExploreOffer> exploreOffers);

        /**
         * This getter is the counterpart of applyExploreOffers.
         */
        public abstract List<AdExploreOffer> getExploreOffers();

    }
}
