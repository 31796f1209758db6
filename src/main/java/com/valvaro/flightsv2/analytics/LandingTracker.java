/*
 * Serves the flights landing screen by reading recent searches from the local store and reporting
 * landing events. Click-style events go through FlightsAnalyticsTracker.buildEvent into
 * ClickHandler.onBasicClick, and other events go through FlightsAnalyticsTracker.trackEvent. The
 * two page-shown events are SmartTriggerEvents enriched with the search request loaded from
 * FlightSearchStore. The methods share only the constructor-supplied collaborators and need no
 * call order.
 */
package com.valvaro.flightsv2.analytics;

import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.data.RecentSearch;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.SearchBoxState;
import com.valvaro.flightsv2.network.FlightsApi;

import java.util.ArrayList;
import java.util.List;

public class LandingTracker{

    private FlightsApi api;

    private FlightSearchStore screenContext;

    private FlightsAnalyticsTracker eventBuilder;

    private ClickHandler tracker;

    private final com.zalreto.utilities.log.Logger preferences;

    private final String TAG = LandingTracker.class.getSimpleName();

    /**
     * Maximum number of recent searches requested from UserRecentSearchDao.
     */
    private static final int RECENT_SEARCH_LIMIT = 3;

    public LandingTracker(FlightsApi api, FlightSearchStore screenContext, ClickHandler tracker, FlightsAnalyticsTracker eventBuilder, com.zalreto.utilities.log.Logger preferences) {
        this.api = api;
        this.screenContext = screenContext;
        this.tracker = tracker;
        this.eventBuilder = eventBuilder;
        this.preferences = preferences;
    }

    public ClickHandler getTracker() {
        return tracker;
    }

    public com.zalreto.utilities.log.Logger getPreferences() {
        return preferences;
    }

    /**
     * Never returns null: any exception while reading is logged, and the list built so far,
     * possibly empty, is returned. Each RecentSearch becomes a SearchBoxState built from its title
     * and request string, in the DAO's order.
     */
    public List<SearchBoxState> getRecentSearches() {
        ArrayList<SearchBoxState> recentSearches = new ArrayList<>();
        try {
            List<RecentSearch> searches = UserRecentSearchDao.getRecentSearches(RECENT_SEARCH_LIMIT, 4);
            for (RecentSearch search : searches) {
                recentSearches.add(new SearchBoxState(search.title, search.requestString));
            }
        } catch (Exception e) {
            Logger.logMessage(TAG, e.getMessage());
        }
        return recentSearches;
    }

    public void trackEvent(String action, String source, String cabin_class) {
        tracker.onBasicClick(eventBuilder.buildEvent(action, source, "", cabin_class, "", "", "", ""));
    }

    public void trackEventWithParams(String action, String source, String screen, String travellers, String editedEvent) {
        tracker.onBasicClick(eventBuilder.buildEvent(action, source, "", screen, travellers, editedEvent, "", ""));
    }

    public void trackEventDirect(String action, String screen, String eventType, String buttonType, String textEntered) {
        eventBuilder.trackEvent(action, screen, "", eventType, buttonType, textEntered, "", "");
    }

    /**
     * searchBoxModel, src and des must all be non-null. The third slot holds the model's own total
     * and the fourth holds the travellersCount argument. Route and dates are joined with " - ", so
     * src AAA and des BBB give "AAA - BBB"; a null returnDate appears as the text null.
     */
    public void trackTravellersChanged(String source, FlightSearchBoxModel searchBoxModel, int travellersCount) {
        eventBuilder.trackEvent(source, "flights_landing", "" + (searchBoxModel.getTotalTravellers()), "" + travellersCount, searchBoxModel.src.code + " - " + searchBoxModel.des.code, searchBoxModel.departDate + " - " + searchBoxModel.returnDate, "", "");
    }

    public void trackLandingPageShown() {
        Logger.logMessage(TAG, "SmartTriggerEvent:EventName:flights_landing_page_shown");
        // This local builder shadows the eventBuilder field, so the analytics tracker is not
        // involved in this event.
        SmartTriggerEvent.Builder eventBuilder = SmartTriggerEvent.newBuilder("flights_landing_page_shown", 1);
        // The stored search request is added to the event before it is built and sent.
        FlightUtils.trackSearch(eventBuilder, screenContext.loadSearchRequest());
        eventBuilder.build().send();
    }

    /**
     * Follows the same sequence as trackLandingPageShown, under a different event name.
     */
    public void trackCouponPageShown() {
        Logger.logMessage(TAG, "SmartTriggerEvent:EventName:flights_coupon_page_shown");
        SmartTriggerEvent.Builder eventBuilder = SmartTriggerEvent.newBuilder("flights_coupon_page_shown", 1);
        FlightUtils.trackSearch(eventBuilder, screenContext.loadSearchRequest());
        eventBuilder.build().send();
    }


}
