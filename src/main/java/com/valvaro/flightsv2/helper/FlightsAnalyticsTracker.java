/*
 * Turns flight-search screen events into analytics click events. Each method fills a
 * ClickEventBuilder, logs the values at debug level and hands the builder to a click handler.
 * trackEvent and trackListingProceedClicked use the handler passed to the constructor, while the
 * listing-shown, flight-selected and filter events go through the application component's click
 * handler. Values travel in numbered desc slots, and each event name defines its own slot order,
 * so a value's meaning depends on the event. Methods that take a search model read the route,
 * dates, counts and cabin class from a FlightSearchBoxModel whose source and destination must be
 * non-null.
 */
package com.valvaro.flightsv2.helper;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;

public class FlightsAnalyticsTracker {

    private static final String TAG = FlightsAnalyticsTracker.class.getSimpleName();
    /**
     * Receives basic events from trackEvent and advanced events from trackListingProceedClicked.
     */
    private ClickHandler tracker;

    public FlightsAnalyticsTracker(ClickHandler tracker) {
        this.tracker = tracker;
    }

    /**
     * Builds the event without sending it, so a caller can add fields before dispatching. Every
     * event built here gets the "flightsv2" category.
     */
    public ClickHandler.ClickEventBuilder buildEvent(String eventDescString, String screenName,
                                                     String content, String desc1, String desc2, String desc3, String expNo,
                                                     String isTestEvent) {
        Logger.debug(TAG, "\n IAnalytics Builder --> eventDescString:" + eventDescString +
                "\n  screenName:" + screenName
                + "\n  content:" + content
                + "\n  desc1:" + desc1
                + "\n  desc2:" + desc2
                + "\n  desc3:" + desc3
                + "\n  expNo:" + expNo
                + "\n  isTestEvent:" + isTestEvent);

        ClickHandler.ClickEventBuilder eventBuilder = new ClickHandler.ClickEventBuilder();

        //setting category of the event.
        eventBuilder.setEventCategory("flightsv2")
                .setEventDesc(eventDescString)
                .setScreen(screenName)
                .setContent(content)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3)
                .setExperimentNo(expNo)
                .setTestEvent(isTestEvent);

        return eventBuilder;
    }

    public void trackEvent(String eventDescString, String screenName, String content, String desc1,
                           String desc2, String desc3, String expNo, String isTestEvent) {

        // Goes out as a basic click, while the other events in this class are sent as advanced
        // clicks.
        ClickHandler.ClickEventBuilder eventBuilder = buildEvent(eventDescString, screenName, content,
                desc1, desc2, desc3, expNo, isTestEvent);

        //sending event to analytics tracker
        tracker.onBasicClick(eventBuilder);
    }

    /**
     * searchModel and its src and des must be non-null. The int arguments are sent as decimal
     * strings, so a cheapest price of 4500 becomes "4500".
     */
    public void trackListingPageShown(FlightSearchBoxModel searchModel, String searchType,
                                      int isInternational, int departFlightsCount, int returnFlightsCount,
                                      int cheapestDepartFlightPrice, int cheapestReturnFlightPrice) {
        Logger.debug(TAG, "track: flights_listing_page_shown"
                + "\ntrip_type= " + searchModel.isRoundTrip +
                "\nis_international= " + isInternational +
                "\nsearch_type= " + searchType +
                "\ndeparture_airport= " + searchModel.src.code +
                "\narrival_airport= " + searchModel.des.code +
                "\ndeparture_date= " + searchModel.departDate +
                "\n return_date= " + searchModel.returnDate +
                "\n passenger_count= " + searchModel.getTotalTravellers() +
                "\n booking_class= " + FlightUtils.getCabinClassName(searchModel.travellerClass) +
                "\n depart_flights= " + departFlightsCount +
                "\n return_flights= " + returnFlightsCount +
                "\n cheapest_depart_price= " + cheapestDepartFlightPrice +
                "\n cheapest_return_price= " + cheapestReturnFlightPrice);
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        // Slot layout: desc1 trip type, desc2 international flag, desc3 search type, desc4-5
        // airport codes, desc6-7 dates, desc8 traveller total, desc9 cabin name, desc10-11 flight
        // counts, desc12-13 cheapest prices.
        builder.setDesc1(String.valueOf(searchModel.isRoundTrip));
        builder.setDesc2(String.valueOf(isInternational));
        builder.setDesc3(searchType);
        builder.setDesc4(searchModel.src.code);
        builder.setDesc5(searchModel.des.code);
        builder.setDesc6(searchModel.departDate);
        builder.setDesc7(searchModel.returnDate);
        builder.setDesc8(String.valueOf(searchModel.getTotalTravellers()));
        builder.setDesc9(FlightUtils.getCabinClassName(searchModel.travellerClass));
        builder.setDesc10(String.valueOf(departFlightsCount));
        builder.setDesc11(String.valueOf(returnFlightsCount));
        builder.setDesc12(String.valueOf(cheapestDepartFlightPrice));
        builder.setDesc13(String.valueOf(cheapestReturnFlightPrice));

        builder.setEventDesc("flights_listing_page_shown");
        ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(builder);
    }

    /**
     * Call this method when user selects depart flight
     */
    public void trackDepartFlightSelected(String selection_method, String flight_price,
                                          String depart_time, String arrival_time, String duration,
                                          String number_of_stops, String airline_name,
                                          String position, String sort_applied_on_return_page,
                                          FlightSearchBoxModel searchModel, int isInternational) {
        Logger.debug(TAG, "\ntrack: flights_depart_flight_selected" +
                "\nselection_method= " + selection_method +
                "\nflight_price= " + flight_price +
                "\ndepart_time= " + depart_time +
                "\narrival_time= " + arrival_time +
                " \nduration= " + duration +
                "\nnumber_stops= " + number_of_stops +
                "\nairline_name= " + airline_name +
                "\nposition= " + position +
                "\nis_international= " + isInternational +
                "\ntrip_type= " + searchModel.isRoundTrip +
                "\nsort_applied= " + sort_applied_on_return_page);

        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        // Slot layout: desc1-9 hold the selection details in parameter order, with the return-page
        // sort in desc9; desc10 holds the trip type and desc11 the international flag.
        builder.setDesc1(selection_method);
        builder.setDesc2(flight_price);
        builder.setDesc3(depart_time);
        builder.setDesc4(arrival_time);
        builder.setDesc5(duration);
        builder.setDesc6(number_of_stops);
        builder.setDesc7(airline_name);
        builder.setDesc8(position);
        builder.setDesc9(sort_applied_on_return_page);
        builder.setDesc10(String.valueOf(searchModel.isRoundTrip));
        // Concatenating with "" gives the same decimal text as String.valueOf.
        builder.setDesc11(isInternational + "");

        builder.setEventDesc("flights_depart_flight_selected");
        ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(builder);
    }

    /**
     * Call this method when user selects return flight
     */
    public void trackReturnFlightSelected(String selection_method, String flight_price,
                                          String departTime, String arrivalTime, String duration,
                                          String numberOfStops, String airlineName, String totalPriceShown,
                                          String position, String sort_applied_on_return_page) {
        Logger.debug(TAG, "\ntrack: flights_return_flight_selected" +
                "\nselection_method= " + selection_method +
                "\nflight_price= " + flight_price +
                "\ndepart_time= " + departTime +
                "\narrival_time= " + arrivalTime +
                "\nduration= " + duration +
                "\nnumber_stops= " + numberOfStops +
                "\nairline_name= " + airlineName +
                "\ntotal_price_shown= " + totalPriceShown +
                "\nposition= " + position +
                "\nsort_applied= " + sort_applied_on_return_page);

        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        // Slots desc1-7 follow the depart event's layout, then the total price goes in desc8, the
        // position in desc9 and the sort value in desc11; desc10 is left unset.
        builder.setDesc1(selection_method);
        builder.setDesc2(flight_price);
        builder.setDesc3(departTime);
        builder.setDesc4(arrivalTime);
        builder.setDesc5(duration);
        builder.setDesc6(numberOfStops);
        builder.setDesc7(airlineName);
        builder.setDesc8(totalPriceShown);
        builder.setDesc9(position);
        builder.setDesc11(sort_applied_on_return_page);

        builder.setEventDesc("flights_return_flight_selected");
        ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(builder);
    }

    public void trackListingProceedClicked(FlightSearchBoxModel searchModel, String searchType,
                                           String departFlightCount, String returnFlightCount,
                                           String cheapestDepartFlightPrice, String cheapestReturnFlightPrice,
                                           String sortApplied, String filterApplied, boolean goToReviewBooking) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setDesc1(searchType);
        // The route is the two airport codes joined by a hyphen, so source "AAA" and destination
        // "BBB" give "AAA-BBB". desc3 is "yes" or "no" according to goToReviewBooking.
        builder.setDesc2(searchModel.src.code + "-" + searchModel.des.code);
        builder.setDesc3((goToReviewBooking) ? "yes" : "no");
        builder.setDesc4(searchModel.departDate);
        builder.setDesc5(searchModel.returnDate);
        // Traveller counts go in separately as adults, children and infants rather than as one
        // total.
        builder.setDesc6(String.valueOf(searchModel.adultCount));
        builder.setDesc7(String.valueOf(searchModel.childCount));
        builder.setDesc8(String.valueOf(searchModel.infantCount));
        builder.setDesc9(FlightUtils.getCabinClassName(searchModel.travellerClass));
        builder.setDesc10(departFlightCount);
        builder.setDesc11(returnFlightCount);
        builder.setDesc12(cheapestDepartFlightPrice);
        builder.setDesc13(cheapestReturnFlightPrice);
        builder.setDesc14(sortApplied);
        builder.setDesc15(filterApplied);

        builder.setEventDesc("flights_listing_proceed_clicked");
        // Sent through the injected handler, while the other advanced events here use the
        // application component's handler.
        tracker.onAdvancedClick(builder);
    }

    /**
     * Call this method With every filter applied
     */
    public void trackFilterApplied(FlightSearchBoxModel searchModel, int departAfter,
                                   int departEarlier, int returnAfter, int returnEarlier) {
        Logger.debug(TAG, "\ntrack: flights_filter_applied\n");

        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        // Each mapped filter's values go under that filter's own event name.
        if (!StringUtils.isEmptyList(searchModel.filters)) {
            //setting filter value
            for (FlightSearchBoxModel.Filter filter : searchModel.filters) {
                if (AnalyticsTracker.FilterEvents.FILTER_MAP.containsKey(filter.id)) {
                    String filterName = AnalyticsTracker.FilterEvents.FILTER_MAP.get(filter.id);
                    String value = joinFilterValues(filter);
                    builder.params.putValue(filterName, value);
                    Logger.debug(TAG, filterName + " =" + value + "\n");
                }
            }
        }

        Logger.debug(TAG, "trip_type= " + searchModel.isRoundTrip +
                "\ndepart_flights_after= " + String.valueOf(departAfter) +
                "\ndepart_flights_earlier= " + String.valueOf(departEarlier) +
                "\nreturn_flights_after= " + String.valueOf(returnAfter) +
                "\nreturn_flights_earlier= " + String.valueOf(returnEarlier) +
                "\n");

        // desc1 is not set for this event. The four time bounds follow the trip type and fill
        // desc3-6.
        builder.setDesc2(String.valueOf(searchModel.isRoundTrip));
        builder.setDesc3(String.valueOf(departAfter));
        builder.setDesc4(String.valueOf(departEarlier));
        builder.setDesc5(String.valueOf(returnAfter));
        builder.setDesc6(String.valueOf(returnEarlier));

        builder.setEventDesc("flights_filter_applied");
        ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(builder);
    }

    /**
     * Joins the selected values with " - ": ["A", "B", "C"] gives "A - B - C", and an empty
     * selection gives "". filter.data and its selected list must be non-null.
     */
    public String joinFilterValues(FlightSearchBoxModel.Filter filter) {
        StringBuilder sb = new StringBuilder();
        for (String s : filter.data.selected) {
            if (sb.length() > 0) {
                sb.append(" - ");
            }
            sb.append(s);
        }
        return sb.toString();
    }

}
