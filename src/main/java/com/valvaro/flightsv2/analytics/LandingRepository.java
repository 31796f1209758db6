/*
 * Supplies the flights landing screen with its search box and records landing analytics.
 * loadSearchBox prefers the search saved in FlightSearchStore. Otherwise it fetches config from
 * the API, using the user's location when known, and normalizes the result through LandingMapper
 * and normalizeSearchBox. logSearchBox normalizes a search, saves it as the current search and,
 * when both cities are set, also stores it as a recent search. Every track method builds an event
 * with FlightsAnalyticsTracker.buildEvent and hands it to the injected ClickHandler, which callers
 * can also reach through getSession.
 */
package com.valvaro.flightsv2.analytics;

import com.zalreto.controller.UserManager;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.network.FlightsApi;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LandingRepository {
    private FlightsApi    api;
    private FlightSearchStore searchBoxStore;
    private FlightsAnalyticsTracker eventLogger;
    private ClickHandler session;

    public LandingRepository(FlightsApi api, FlightSearchStore searchBoxStore, ClickHandler session, FlightsAnalyticsTracker eventLogger) {
        this.api = api;
        this.searchBoxStore = searchBoxStore;
        this.session = session;
        this.eventLogger = eventLogger;
    }

    public ClickHandler getSession() {
        return session;
    }

    /**
     * Returns the store's result.
     */
    public boolean saveSearchRequest(FlightSearchBoxModel params) {
        return searchBoxStore.saveSearchRequest(params);
    }

    public Observable<FlightSearchBoxModel> loadSearchBox() {

        // A stored search is returned straight away with no network call. The API is asked only
        // when StringUtils.isNotNull rejects what the store returns.
        FlightSearchBoxModel searchBox = searchBoxStore.loadSearchRequest();
        if (StringUtils.isNotNull(searchBox)) {
            return Observable.just(searchBox);
        } else {
            Map<String, String> locationParams = buildLocationParams();
            // NetworkModule's transformer shapes errors and RxUtils applies its main-thread
            // schedulers. Each emitted config then passes through LandingMapper to
            // normalizeSearchBox. The fetched model is not written to the store here.
            return RxUtils.applyMainThreadSchedulers(api.getConfig(locationParams)
                .compose(NetworkModule.errorTransformer()))
                .flatMap(LandingMapper.create(this));
        }
    }

    /**
     * Mutates the passed model in place and emits that same instance. It is package-private so
     * that LandingMapper can reach it.
     */
    final Observable<FlightSearchBoxModel> normalizeSearchBox(FlightSearchBoxModel flightSearchBoxParams) {
        // A non-positive adult count is raised to 1, so 0 or -2 becomes 1.
        if (flightSearchBoxParams.adultCount <= 0)
            flightSearchBoxParams.adultCount = 1;

        // Dates are parsed with the YYYY_MM_DD pattern. Calendar data is set only for a date that
        // parses, so an unparsable date leaves any earlier calendar data in place.
        Date departDate = AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, flightSearchBoxParams.departDate);
        if (departDate != null) {
            flightSearchBoxParams.departCalendarData = new FlightSearchBoxModel.CalendarData(departDate);
        }

        Date returnDate = AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, flightSearchBoxParams.returnDate);
        if (returnDate != null) {
            flightSearchBoxParams.returnCalendarData = new FlightSearchBoxModel.CalendarData(returnDate);
        }

        // The trip type depends only on the return date. If it parses, the search is round trip
        // (1); otherwise it is one way (0), even when returnDate held text that failed to parse.
        flightSearchBoxParams.isRoundTrip = returnDate == null ? 0 : 1;

        return Observable.just(flightSearchBoxParams);
    }

    private Map<String, String> buildLocationParams() {
        // Builds lat and lon parameters from UserManager's current location, formatted with
        // Double.toString, so 12.5 becomes "12.5". With no location the map is empty and the
        // config request carries no coordinates.
        UserLocation location = UserManager.getInstance().getLocation();
        Map<String, String> params = new HashMap<>();
        if (location != null) {
            params.put("lat", Double.toString(location.lat));
            params.put("lon", Double.toString(location.lon));
        }
        return params;
    }

    public void logSearchBox(FlightSearchBoxModel object) {
        // From here on, the normalized model returned by FlightUtils is the one saved and logged.
        // The caller's own reference is not reassigned.
        object = FlightUtils.normalizeSearchBox(object);
        saveSearchRequest(object);

        // A recent search is stored only when both source and destination are set. Otherwise only
        // the current-search save above happens.
        if (object.src != null && object.des != null) {
            FlightSearchBoxModel clone = object.clone();
            // isNonStop is cleared on the clone, not on the object saved above, before the clone
            // is turned into the recent search's summary and JSON.
            clone.isNonStop = 0;
            // The title joins the two city names around flight: cities A and B give A_flight_B.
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

    public void trackLandingSource(String context, String currentLabel, String value) {
        // The track methods below differ only in which caller values fill the eight buildEvent
        // slots. Unused slots are empty strings, and the third slot stays empty unless a source or
        // content value is passed.
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", value, "", "", "", ""));
    }

    public void trackLandingSearch(String context, String value, String value2, String typedText) {
        // This is the only landing track method with a fixed category, flights_landing, in the
        // second slot.
        session.onBasicClick(eventLogger.buildEvent(context, "flights_landing", "", value, value2, typedText, "", ""));
    }

    public void trackLandingOrigin(String context, String currentLabel, String numOfCards) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", numOfCards, "", "", "", ""));
    }

    public void trackLandingAction(String context, String currentLabel, String source, String value) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", source, value, "", "", ""));
    }

    public void trackLandingDate(String context, String currentLabel, String typedText) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", typedText, "", "", "", ""));
    }

    public void trackLandingDestination(String context, String currentLabel, String numOfCards, String extra) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", numOfCards, extra, "", "", ""));
    }

    public void trackLandingTab(String context, String currentLabel, String numOfCards) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", numOfCards, "", "", "", ""));
    }

    public void trackLandingFilter(String context, String currentLabel, String extra, String value2) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", extra, value2, "", "", ""));
    }

    public void trackLandingPromo(String context, String currentLabel, String typedText) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", typedText, "", "", "", ""));
    }

    public void trackLandingDetails(String context, String currentLabel, String source, String value, String value2, String numOfCards, String typedText) {
        // Passes all seven caller values and leaves only the last slot empty.
        // trackLandingPassengers, trackLandingTravellers and trackLandingClass build the same
        // layout.
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, source, value, value2, numOfCards, typedText, ""));
    }

    public void trackLandingBanner(String context, String currentLabel, String numOfCards) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", numOfCards, "", "", "", ""));
    }

    public void trackLandingCard(String context, String currentLabel, String value) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", value, "", "", "", ""));
    }

    public void trackLandingCta(String context, String currentLabel, String value) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", value, "", "", "", ""));
    }

    public void trackLandingLink(String context, String currentLabel, String value) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", value, "", "", "", ""));
    }

    public void trackLandingAlert(String context, String currentLabel, String value) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", value, "", "", "", ""));
    }

    public void trackLandingPassengers(String context, String currentLabel, String source, String value, String value2, String numOfCards, String typedText) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, source, value, value2, numOfCards, typedText, ""));
    }

    public void trackLandingTravellers(String context, String currentLabel, String source, String value, String value2, String numOfCards, String typedText) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, source, value, value2, numOfCards, typedText, ""));
    }

    public void trackLandingClass(String context, String currentLabel, String source, String value, String value2, String numOfCards, String typedText) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, source, value, value2, numOfCards, typedText, ""));
    }

    public void trackLandingRoute(String context, String currentLabel, String value, String extra) {
        session.onBasicClick(eventLogger.buildEvent(context, currentLabel, "", value, extra, "", "", ""));
    }

    // ---- search box events: each sends the event description, the screen and its values

    public void trackHomePageShown(String eventDesc, String source, String travelType, String travellerCount) {
        // The source goes into the second slot, and the travel type and traveller count into the
        // fourth and fifth.
        session.onBasicClick(eventLogger.buildEvent(eventDesc, source, "", travelType, travellerCount, "", "", ""));
    }

    public void trackDepartDateAdded(String eventDesc, String screenName, String content, String state,
                                     String oldDate, String newDate, String offsetDays) {
        // The third slot carries content, followed by the state, the old and new dates and the day
        // offset, all as text supplied by the caller.
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, content, state, oldDate, newDate, offsetDays, ""));
    }

    public void trackReturnDateAdded(String eventDesc, String screenName, String content, String state,
                                     String oldDate, String newDate, String offsetDays) {
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, content, state, oldDate, newDate, offsetDays, ""));
    }

    public void trackClassAdded(String eventDesc, String screenName, String travelClass) {
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, "", travelClass, "", "", "", ""));
    }

    public void trackLocationsToggled(String eventDesc, String screenName, String fromCity, String toCity) {
        // Both cities are sent, from-city before to-city, in the fourth and fifth slots.
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, "", fromCity, toCity, "", "", ""));
    }

    public void trackSourceCityClicked(String eventDesc, String screenName, String city) {
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, "", city, "", "", "", ""));
    }

    public void trackDestinationCityClicked(String eventDesc, String screenName, String city) {
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, "", city, "", "", "", ""));
    }

    public void trackTravellersClicked(String eventDesc, String screenName, String travellers) {
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, "", travellers, "", "", "", ""));
    }

    public void trackClassClicked(String eventDesc, String screenName, String travelClass) {
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, "", travelClass, "", "", "", ""));
    }

    public void trackDepartDateClicked(String eventDesc, String screenName, String date) {
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, "", date, "", "", "", ""));
    }

    public void trackReturnDateClicked(String eventDesc, String screenName, String date) {
        session.onBasicClick(eventLogger.buildEvent(eventDesc, screenName, "", date, "", "", "", ""));
    }

    /** A search was started: it is stored as the current search and as a recent search. */
    public void trackSearch(FlightSearchBoxModel model) {
        // Goes through logSearchBox, so the model is normalized first and no click event is sent.
        logSearchBox(model);
    }
}
