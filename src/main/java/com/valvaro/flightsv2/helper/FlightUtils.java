package com.valvaro.flightsv2.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.ImageLoader;
import com.valvaro.flightsv2.activity.FlightsBookingsActivity;
import com.valvaro.flightsv2.constants.CabinClass;
import com.valvaro.flightsv2.model.AirlinePartner;
import com.valvaro.flightsv2.model.Airport;
import com.valvaro.flightsv2.model.FlightDetailsSearchRequest;
import com.valvaro.flightsv2.model.FlightFare;
import com.valvaro.flightsv2.model.FlightFareDetails;
import com.valvaro.flightsv2.model.FlightInitBookingModel;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.FlightsAirportSuggestions;
import com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper;
import com.valvaro.flightsv2.model.OneWayFlightDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** Static helpers of the flights screens: search box, dates, fares, partners and tracking. */
public final class FlightUtils {

    private static final int MAX_RECENT_SEARCHES = 5;
    private static final int MAX_PASSENGERS = 9;
    private static final Pattern GST_PATTERN = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][A-Z0-9]Z[A-Z0-9]");
    private static final Pattern MOBILE_PATTERN = Pattern.compile("[6-9][0-9]{9}");

    private FlightUtils() {
    }

    // ------------------------------------------------------------------ search box

    /** A one-way economy search for one adult, departing tomorrow, with no airports chosen. */
    public static FlightSearchBoxModel defaultSearchBox() {
        FlightSearchBoxModel model = new FlightSearchBoxModel();
        model.adultCount = 1;
        model.travellerClass = CabinClass.CABIN_ECONOMY;
        model.isRoundTrip = 0;
        setDepart(model, toCalendarData(AppUtils.tomorrow().getTime()));
        return model;
    }

    /**
     * Brings a stored or linked search into a usable state: null gives the default search, counts
     * are kept within their limits, a depart date in the past moves to tomorrow, a return date
     * before the depart date is dropped, and the date texts and the round-trip flag follow the
     * dates that remain.
     */
    public static FlightSearchBoxModel normalizeSearchBox(FlightSearchBoxModel model) {
        if (model == null) {
            return defaultSearchBox();
        }
        if (model.adultCount < 1) {
            model.adultCount = 1;
        }
        if (model.childCount < 0) {
            model.childCount = 0;
        }
        if (model.infantCount < 0) {
            model.infantCount = 0;
        }
        // one infant travels on the lap of one adult
        if (model.infantCount > model.adultCount) {
            model.infantCount = model.adultCount;
        }
        if (TextUtils.isEmpty(model.travellerClass)) {
            model.travellerClass = CabinClass.CABIN_ECONOMY;
        }
        Date departDate = model.departCalendarData != null ? model.departCalendarData.date
                : AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, model.departDate);
        if (!isValidDepartDate(departDate)) {
            departDate = AppUtils.tomorrow().getTime();
        }
        setDepart(model, toCalendarData(departDate));

        Date returnDate = model.returnCalendarData != null ? model.returnCalendarData.date
                : (model.isRoundTrip == 1 ? AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, model.returnDate) : null);
        if (returnDate != null && AppUtils.daysBetween(model.departCalendarData.date, returnDate) >= 0) {
            FlightSearchBoxModel.CalendarData returnData = toCalendarData(returnDate);
            model.returnCalendarData = returnData;
            model.returnDate = formatIsoDate(returnData.date);
            model.isRoundTrip = 1;
        } else {
            model.returnCalendarData = null;
            model.returnDate = null;
            model.isRoundTrip = 0;
        }
        return model;
    }

    private static void setDepart(FlightSearchBoxModel model, FlightSearchBoxModel.CalendarData departData) {
        model.departCalendarData = departData;
        model.departDate = formatIsoDate(departData.date);
    }

    /** Text such as "DEL - BOM | 12 Jan - 15 Jan | 2 Travellers | Economy" for a recent search. */
    public static String getSearchSummary(FlightSearchBoxModel model) {
        StringBuilder builder = new StringBuilder();
        if (model.src != null && model.des != null) {
            builder.append(model.src.code).append(" - ").append(model.des.code).append(" | ");
        }
        builder.append(getSearchDatesText(model)).append(" | ");
        int travellers = model.getTotalTravellers();
        builder.append(travellers).append(travellers == 1 ? " Traveller" : " Travellers").append(" | ");
        builder.append(getCabinClassName(model.travellerClass));
        return builder.toString();
    }

    /** The depart date text, followed by " - " and the return date text on a round trip. */
    public static String getSearchDatesText(FlightSearchBoxModel model) {
        StringBuilder builder = new StringBuilder();
        if (model.departCalendarData != null && model.departCalendarData.dateTextForUser != null) {
            builder.append(model.departCalendarData.dateTextForUser);
        }
        if (model.isRoundTrip == 1 && model.returnCalendarData != null && model.returnCalendarData.dateTextForUser != null) {
            builder.append(" - ").append(model.returnCalendarData.dateTextForUser);
        }
        return builder.toString();
    }

    public static String toJson(FlightSearchBoxModel model) {
        return GsonProvider.getInstance().getGson().toJson(model);
    }

    /** Adults from a link: at least 1, at most 9; missing or non-numeric text gives 1. */
    public static int parseAdultCount(String text) {
        return Math.max(1, Math.min(MAX_PASSENGERS, parseInt(text, 1)));
    }

    /** Children or infants from a link: 0 to 9; missing or non-numeric text gives 0. */
    public static int parseChildCount(String text) {
        return Math.max(0, Math.min(MAX_PASSENGERS, parseInt(text, 0)));
    }

    private static int parseInt(String text, int fallback) {
        if (TextUtils.isEmpty(text)) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ------------------------------------------------------------------ cabin class

    /** The name shown for a cabin code ("E", "P", "B"); any other code shows as economy. */
    public static String getCabinClassName(String cabinCode) {
        if (CabinClass.CABIN_BUSINESS.equalsIgnoreCase(cabinCode)) {
            return "Business";
        } else if (CabinClass.CABIN_PREMIUM.equalsIgnoreCase(cabinCode)) {
            return "Premium Economy";
        }
        return "Economy";
    }

    /** The cabin name as sent to analytics, such as "premium_economy". */
    public static String formatTravelClass(String cabinCode) {
        return getCabinClassName(cabinCode).toLowerCase().replace(' ', '_');
    }

    // ------------------------------------------------------------------ dates

    public static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return AppUtils.truncateCalendarToDay(calendar);
    }

    public static FlightSearchBoxModel.CalendarData toCalendarData(Date date) {
        return new FlightSearchBoxModel.CalendarData(startOfDay(date).getTime());
    }

    /** A yyyy-MM-dd date from a link, or null when it is missing, malformed or in the past. */
    public static FlightSearchBoxModel.CalendarData parseCalendarData(String text) {
        Date date = isIsoDate(text) ? AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, text) : null;
        return isValidDepartDate(date) ? toCalendarData(date) : null;
    }

    /** A depart date is valid when it is set and not before today. */
    public static boolean isValidDepartDate(Date date) {
        return date != null && !AppUtils.isBeforeToday(date);
    }

    /** "Today", "Tomorrow" or the day name, such as "Friday". */
    public static String getDayLabel(Date date) {
        long days = AppUtils.daysBetween(AppUtils.todayMidnight().getTime(), date);
        if (days == 0) {
            return "Today";
        } else if (days == 1) {
            return "Tomorrow";
        }
        return AppUtils.formatDate("EEEE", date);
    }

    public static boolean isIsoDate(String text) {
        return text != null && text.trim().matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")
                && AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, text.trim()) != null;
    }

    public static String formatIsoDate(Date date) {
        return date == null ? "" : AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, date);
    }

    public static String formatCalendarIsoDate(FlightSearchBoxModel.CalendarData data) {
        return data == null ? "" : formatIsoDate(data.date);
    }

    public static String formatDate(FlightSearchBoxModel.CalendarData data) {
        return formatCalendarIsoDate(data);
    }

    public static boolean hasDepartDate(CalendarRequest request) {
        return request != null && request.tab1 != null && request.tab1.date != null;
    }

    public static boolean hasReturnDate(CalendarRequest request) {
        return request != null && request.tab2 != null && request.tab2.date != null;
    }

    public static Date getDepartDateStripped(CalendarRequest request) {
        return startOfDay(request.tab1.date).getTime();
    }

    public static Date getReturnDateStripped(CalendarRequest request) {
        return startOfDay(request.tab2.date).getTime();
    }

    // ------------------------------------------------------------------ airports

    public static CalendarRequest.Location toLocation(Airport airport) {
        CalendarRequest.Location location = new CalendarRequest.Location();
        location.cityName = airport.city;
        location.placeId = airport.code;
        location.subTitle = airport.name;
        location.countryCode = airport.countryCode;
        return location;
    }

    /** Every airport of the response as a picker location; each carries the response title in dl. */
    public static List<CalendarRequest.Location> toLocationsFromSuggestions(FlightsAirportSuggestions response) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        if (response == null || response.airports == null) {
            return locations;
        }
        for (Airport airport : response.airports) {
            CalendarRequest.Location location = toLocation(airport);
            location.dl = response.title;
            locations.add(location);
        }
        return locations;
    }

    /** Adds the airport as the newest recent search, keeping the last five distinct airports. */
    public static LocPickRecentSearchesWrapper addRecentSearch(LocPickRecentSearchesWrapper wrapper, Airport airport) {
        if (wrapper == null) {
            wrapper = new LocPickRecentSearchesWrapper();
        }
        if (airport == null || airport.code == null) {
            return wrapper;
        }
        wrapper.recentSearchMap.remove(airport.code);
        wrapper.recentSearchMap.put(airport.code, airport);
        Iterator<String> oldest = wrapper.recentSearchMap.keySet().iterator();
        while (wrapper.recentSearchMap.size() > MAX_RECENT_SEARCHES && oldest.hasNext()) {
            oldest.next();
            oldest.remove();
        }
        return wrapper;
    }

    // ------------------------------------------------------------------ fares and partners

    /** The first fare sold by the company, or null. */
    public static FlightFare findFareByCompany(List<FlightFare> fares, int companyId) {
        if (fares != null) {
            for (FlightFare fare : fares) {
                if (fare != null && fare.companyId == companyId) {
                    return fare;
                }
            }
        }
        return null;
    }

    /** The partner marked as selected, or null when none is. */
    public static AirlinePartner findSelectedPartner(List<AirlinePartner> partners) {
        if (partners != null) {
            for (AirlinePartner partner : partners) {
                if (partner != null && partner.isSelected == 1) {
                    return partner;
                }
            }
        }
        return null;
    }

    public static String getPartnerIconUrl(List<AirlinePartner> partners) {
        AirlinePartner partner = findSelectedPartner(partners);
        return partner == null ? null : partner.iconUrl;
    }

    /** Comma-separated fare features of one journey, such as "refundable,free_meal". */
    public static String buildFareTags(OneWayFlightDetails details) {
        List<String> tags = new ArrayList<>();
        if (details.isRefundable != null) {
            tags.add(details.isRefundable == 1 ? "refundable" : "non_refundable");
        }
        if (details.hasFreeMeal != null && details.hasFreeMeal == 1) {
            tags.add("free_meal");
        }
        if (details.isHandbaggageFare != null && details.isHandbaggageFare == 1) {
            tags.add("hand_baggage_only");
        }
        return TextUtils.join(",", tags);
    }

    /** The passengers to cancel, both id lists joined into the one "passenger_ids" parameter. */
    public static Map<String, String> buildPassengerIdParams(List<Integer> cancelPassengerIds, List<Integer> wholeTicketPassengerIds) {
        LinkedHashSet<Integer> ids = new LinkedHashSet<>();
        if (cancelPassengerIds != null) {
            ids.addAll(cancelPassengerIds);
        }
        if (wholeTicketPassengerIds != null) {
            ids.addAll(wholeTicketPassengerIds);
        }
        Map<String, String> params = new HashMap<>();
        params.put("passenger_ids", TextUtils.join(",", ids));
        return params;
    }

    // ------------------------------------------------------------------ validation and errors

    public static StatusResult validateGstNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return new StatusResult(false, "Please enter the GST number");
        }
        if (!GST_PATTERN.matcher(number.toUpperCase()).matches()) {
            return new StatusResult(false, "Please enter a valid GST number");
        }
        return new StatusResult(true, "");
    }

    /** Checks the text of the phone field: a 10-digit mobile number. */
    public static boolean isValidDateString(String text) {
        return text != null && MOBILE_PATTERN.matcher(text.trim()).matches();
    }

    public static String getErrorMessage(Throwable throwable) {
        return AppUtils.getErrorMessage(throwable);
    }

    // ------------------------------------------------------------------ screens and images

    public static void startBookingsActivity(Context context, String screenName) {
        Intent intent = new Intent(context, FlightsBookingsActivity.class);
        intent.putExtra("screen_name", screenName);
        context.startActivity(intent);
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader.loadImage(view.getContext(), url, view, 0);
    }

    // ------------------------------------------------------------------ smart trigger tracking

    private static void put(SmartTriggerEvent.Builder builder, String key, Object value) {
        if (value != null) {
            builder.putData(key, value);
        }
    }

    public static void trackSearch(SmartTriggerEvent.Builder builder, FlightSearchBoxModel model) {
        if (model == null) {
            return;
        }
        if (model.src != null && model.des != null) {
            trackAirports(builder, model.src, model.des);
        }
        trackDepartDate(builder, formatCalendarIsoDate(model.departCalendarData));
        if (model.returnCalendarData != null) {
            trackReturnDate(builder, formatCalendarIsoDate(model.returnCalendarData));
        }
        trackPassengers(builder, model.adultCount, model.childCount, model.infantCount);
        trackCabin(builder, model.travellerClass);
        put(builder, "is_roundtrip", model.isRoundTrip);
    }

    public static void trackSegments(SmartTriggerEvent.Builder builder, FlightDetailsSearchRequest request) {
        if (request == null) {
            return;
        }
        put(builder, "company_id", request.companyId);
        put(builder, "onward_segment_id", request.onwardSegmentId);
        put(builder, "return_segment_id", request.returnSegmentId);
    }

    public static void trackAirports(SmartTriggerEvent.Builder builder, Airport src, Airport des) {
        if (src != null) {
            put(builder, "src", src.code);
        }
        if (des != null) {
            put(builder, "des", des.code);
        }
    }

    public static void trackCabin(SmartTriggerEvent.Builder builder, String cabin) {
        put(builder, "cabin_class", cabin);
    }

    public static void trackDepartDate(SmartTriggerEvent.Builder builder, String date) {
        put(builder, "depart_date", date);
    }

    public static void trackReturnDate(SmartTriggerEvent.Builder builder, String date) {
        put(builder, "return_date", date);
    }

    public static void trackPassengers(SmartTriggerEvent.Builder builder, int adults, int children, int infants) {
        put(builder, "adult_count", adults);
        put(builder, "child_count", children);
        put(builder, "infant_count", infants);
    }

    public static void trackFare(SmartTriggerEvent.Builder builder, FlightFareDetails fare) {
        put(builder, "total_fare", fare.total);
        put(builder, "final_payable_value", fare.finalPayableValue);
        put(builder, "discount", fare.discount);
        put(builder, "tax", fare.tax);
    }

    public static void trackError(SmartTriggerEvent.Builder builder, boolean isError, String message) {
        put(builder, "is_error", isError ? 1 : 0);
        if (isError) {
            put(builder, "error_message", message);
        }
    }

    public static void trackInitBooking(SmartTriggerEvent.Builder builder, FlightInitBookingModel model) {
        put(builder, "company_id", model.companyId);
        put(builder, "onward_segment_id", model.onwardSegmentId);
        put(builder, "onward_price", model.onwardPrice);
        put(builder, "return_segment_id", model.returnSegmentId);
        put(builder, "return_price", model.returnPrice);
    }
}
