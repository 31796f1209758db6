/*
 * Backs the flight listing screen: it fetches results and sort-filter data, reads and saves the
 * current search, logs errors and sends listing analytics. The fetch methods return the API's
 * Observable with NetworkModule's error transformer applied. Several track methods derive their
 * numbers from FlightListingData, counting flights with countFlights and taking the first flight's
 * price with lowestPrice. Events go to FlightsAnalyticsTracker, either through its generic
 * trackEvent or through its listing-specific methods.
 */
package com.valvaro.flightsv2.analytics;

import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightItem;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightListingData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.FlightsData;
import com.valvaro.flightsv2.network.FlightsApi;

import flights.config.res.R;
import rx.Observable;

@dagger.Module
@javax.inject.Singleton
public class ListingTracker {
    private Logger analyticsLogger;
    private FlightsApi api;
    private FlightSearchStore searchBoxStore;
    private FlightsAnalyticsTracker eventLogger;


    public ListingTracker(FlightsApi api, Logger analyticsLogger, FlightSearchStore searchBoxStore, FlightsAnalyticsTracker eventLogger) {
        this.analyticsLogger = analyticsLogger;
        this.api = api;
        this.searchBoxStore = searchBoxStore;
        this.eventLogger = eventLogger;
    }

    public Logger getAnalyticsLogger() {
        return analyticsLogger;
    }

    public FlightsAnalyticsTracker getEventLogger() {
        return eventLogger;
    }

    public Observable<FlightListingData> fetchFlightListing(FlightSearchBoxModel searchBox) {
        return api.searchFlights(searchBox)
                .compose(NetworkModule.errorTransformer());
    }

    public Observable<FlightListSortFilterData> fetchSortFilterData(FlightSearchBoxModel searchBox) {
        return api.getFilters(searchBox)
                .compose(NetworkModule.errorTransformer());
    }

    public FlightSearchBoxModel getSearchBox() {
        return searchBoxStore.loadSearchRequest();
    }

    public void saveSearchBox(FlightSearchBoxModel searchBox) {
        searchBoxStore.saveSearchRequest(searchBox);
    }

    public void logError(String tag, Throwable throwable) {
        analyticsLogger.logThrowableWithMessage(tag, throwable);
    }

    public void logObject(Object object) {
        analyticsLogger.logObject(object);
    }

    public void trackSearchRoute(FlightSearchBoxModel object) {
        // Stores a recent search as LandingRepository.logSearchBox does, but without normalizing
        // the model or saving it as the current search. Nothing happens unless both cities are
        // set.
        if (object.src != null && object.des != null) {
            FlightSearchBoxModel clone = object.clone();
            // isNonStop is cleared on the clone before the clone becomes the summary and JSON.
            // Source A and destination B give the title A_flight_B.
            clone.isNonStop = 0;
            String title = clone.src.city + "_" + "flight" + "_" + clone.des.city;
            String summary = FlightUtils.getSearchSummary(clone);
            String jsonData = FlightUtils.toJson(clone);

            UserRecentSearchDao.saveSearch(2L,
                    title,
                    summary,
                    jsonData,
                    "",
                    4,
                    1);
        }
    }

    public void trackFilterClicked(String source, int airlineFiltersApplied, int priceFilterApplied, int timeFilterApplied) {
        // The action text comes from a string resource through the application context, so the
        // application instance must be available. The three counts are sent as text, so 2 airline
        // filters become "2".
        String action = ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_filter_clicked);
        eventLogger.trackEvent(action, "", source, String.valueOf(airlineFiltersApplied),
                String.valueOf(priceFilterApplied), String.valueOf(timeFilterApplied), "", "");
    }

    public void trackSortApplied(String sortType, String direction, String source, String extra) {
        String action = ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_sort_applied);
        // The arguments are reordered: extra goes into the third slot, followed by the sort type,
        // direction and source.
        eventLogger.trackEvent(action, "", extra, sortType, direction, source, "", "");
    }

    public void trackOnwardSelected(@NonNull String source, @NonNull FlightItem onwardFlightItem, int additionalPrice, int gaLabel, FlightSearchBoxModel flightSearchBoxParams, Integer ancillariesAddedDelta) {
        // ancillariesAddedDelta is unboxed, so it must not be null. The price, gaLabel and
        // additionalPrice are sent as text.
        eventLogger.trackDepartFlightSelected(source, String.valueOf(onwardFlightItem.getPrice()),
                onwardFlightItem.getOnWardDepartureTime(), onwardFlightItem.getOnWardArrivalTime(), onwardFlightItem.getOnWardDuration(),
                onwardFlightItem.getOnWardNoOfStops(), onwardFlightItem.getOnwardAirlineNames(),
                String.valueOf(gaLabel), String.valueOf(additionalPrice), flightSearchBoxParams, ancillariesAddedDelta.intValue());
    }

    public void trackReturnSelected(@NonNull String source, @NonNull FlightItem returnFlightItem, int priceChange, int finalFare, int fareChangeDelta) {
        int returnFare = returnFlightItem.getPrice();
        // The reported total is the return fare plus the change, so 4000 and 250 give "4250".
        // finalFare and fareChangeDelta pass through unchanged as text.
        eventLogger.trackReturnFlightSelected(source, String.valueOf(returnFare),
                returnFlightItem.getReturnDepartureTime(), returnFlightItem.getReturnArrivalTime(), returnFlightItem.getReturnDuration(),
                returnFlightItem.getReturnNoOfStops(), returnFlightItem.getReturnAirlineNames(),
                String.valueOf(returnFare + priceChange), String.valueOf(fareChangeDelta), String.valueOf(finalFare));
    }

    public void trackItinerarySelected(FlightSearchBoxModel flightSearchBoxParams, @NonNull FlightItem selectedOnwardFlight, @NonNull FlightItem selectedReturnFlight, int slotId, int additionalFareChange, boolean isPriceChanged) {
        // The proceed event carries the sum of both legs' prices, so 3000 onward and 4500 return
        // give "7500". additionalFareChange is sent as text.
        int selectedFlightPrice = selectedOnwardFlight.getPrice() + selectedReturnFlight.getPrice();
        eventLogger.trackListingProceedClicked(flightSearchBoxParams, additionalFareChange + "",
                selectedOnwardFlight.getOnwardAirlineNames(), selectedReturnFlight.getReturnAirlineNames(),
                String.valueOf(selectedFlightPrice),
                selectedOnwardFlight.getOnWardNoOfStops(), selectedReturnFlight.getReturnNoOfStops(), String.valueOf(slotId), isPriceChanged);
    }

    public void trackListingShown(boolean isModifySearch, FlightSearchBoxModel flightSearchBoxParams, FlightListingData flightListingData) {
        // isInterNational is unboxed, so it must be set. The counts and prices come from
        // countFlights and lowestPrice, which give 0 for missing data.
        eventLogger.trackListingPageShown(flightSearchBoxParams,
                toModeLabel(isModifySearch), flightListingData.isInterNational.intValue(), countFlights(flightListingData.onwardFlights),
                countFlights(flightListingData.returnFlights),
                lowestPrice(flightListingData.onwardFlights),
                lowestPrice(flightListingData.returnFlights));
    }

    public void trackListingEmpty(boolean isModifySearch, FlightSearchBoxModel flightSearchBoxParams) {
        // An empty result reports -1 for the international flag and zero for both counts and
        // prices.
        eventLogger.trackListingPageShown(flightSearchBoxParams, toModeLabel(isModifySearch), -1, 0, 0, 0, 0);
    }

    public void trackPriceRange(FlightSearchBoxModel model, int minPrice, int price) {
        // Reuses trackFilterApplied with zero counts, so only the minimum price and the chosen
        // price are reported.
        eventLogger.trackFilterApplied(model, 0, minPrice, 0, price);
    }

    public void trackListingCounts(FlightSearchBoxModel model, int onwardSlot, int returnSlot, FlightListingData flightListingData) {
        // Both counts fall back to 0 when the flights data is null, so a one-way result with no
        // return data gives a return count of 0.
        int onWardItinerariesSize = StringUtils.isNull(flightListingData.onwardFlights) ? 0 : countFlights(flightListingData.onwardFlights);
        int returnItinerariesSize = StringUtils.isNull(flightListingData.returnFlights) ? 0 : countFlights(flightListingData.returnFlights);
        eventLogger.trackFilterApplied(model, onWardItinerariesSize, onwardSlot, returnItinerariesSize, returnSlot);
    }

    public String toModeLabel(boolean isModifySearch) {
        // Gives the mode label sent with listing-shown events.
        return isModifySearch ? "modify" : "default";
    }

    public int countFlights(FlightsData flightsData) {
        // Counts the flights in the list; returns 0 when the data or its list is null.
        return flightsData != null && flightsData.flights != null ? flightsData.flights.size() : 0;
    }

    public int lowestPrice(FlightsData flightsData) {
        // Takes the price of the first flight in the list; returns 0 when the data is null or its
        // list is empty.
        return flightsData != null && !StringUtils.isEmptyList(flightsData.flights) ? flightsData.flights.get(0).getPrice() : 0;
    }

    public void trackListingError(String value, String extra, Throwable value2, String gaLabel) {
        String category = "flights_listing";
        // AppUtils.errorType turns the throwable into the error-type text in the fifth slot, under
        // the fixed flights_listing category.
        eventLogger.trackEvent(value, category, "", extra, AppUtils.errorType(value2), gaLabel, "", "");
    }

    public void trackListingEvent(String source, String gaCategory, String gaAction, String currentLabel, String value, int isRoundTrip) {
        // The caller's gaCategory goes into the third slot, while the second slot is fixed to
        // flights_listing. isRoundTrip is sent as text, so 1 becomes "1".
        eventLogger.trackEvent(source, "flights_listing", gaCategory, gaAction, currentLabel, value, isRoundTrip + "", "");
    }
}
