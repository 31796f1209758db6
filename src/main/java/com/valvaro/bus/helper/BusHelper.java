package com.valvaro.bus.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.zalreto.calendar.model.CalendarRequest;
import com.valvaro.bus.activities.BusCityPointPickerActivity;
import com.valvaro.bus.activities.BusLandingActivity;
import com.valvaro.bus.activities.BusListingActivity;
import com.valvaro.bus.activities.BusOrderReviewActivity;
import com.valvaro.bus.activities.BusTravellerDetailsActivity;
import com.valvaro.bus.location.models.BusLocationResultData;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.activity.BusSeatingActivity;
import com.valvaro.bus.mvp.activity.BusSeatingActivityV2;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.valvaro.bus.mvp.model.listing.BusListingRtcMetaData;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Navigation between the bus screens (each screen reads the extras written here) and small text
 * and validation helpers.
 */
public final class BusHelper {

    public static final String EXTRA_LISTING_REQUEST = "bus_listing_search_request";
    public static final String EXTRA_CHECKOUT_REQUEST = "bus_checkout_request";
    public static final String EXTRA_CITY_POINT_REQUEST = "bus_city_point_request";
    public static final String EXTRA_SEAT_LAYOUT_VERSION = "bus_seat_layout_version";
    public static final String EXTRA_BPDP_SEAT_LAYOUT = "bus_bpdp_seat_layout";
    /** Seat layout version that opens the second seat map. */
    public static final String SEAT_LAYOUT_V2 = "v2";

    private static final int MAX_NAME_LENGTH = 20;

    private BusHelper() {
    }

    public static void openLanding(Context context) {
        context.startActivity(new Intent(context, BusLandingActivity.class));
    }

    /** A new booking starts from the search screen. */
    public static void openBusBooking(Context context) {
        openLanding(context);
    }

    public static void openListing(Context context, BusListingRequest request) {
        Intent intent = new Intent(context, BusListingActivity.class);
        intent.putExtra(EXTRA_LISTING_REQUEST, Parcels.wrap(BusListingRequest.class, request));
        context.startActivity(intent);
    }

    /**
     * Opens the seat map for the chosen bus; the version decides which of the two seat screens.
     */
    public static void openSeatLayout(Context context, BusCheckOutRequest request, String seatLayoutVersion, int bpdpSeatLayout) {
        Class<?> screen = SEAT_LAYOUT_V2.equalsIgnoreCase(seatLayoutVersion) ? BusSeatingActivityV2.class : BusSeatingActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_CHECKOUT_REQUEST, Parcels.wrap(BusCheckOutRequest.class, request));
        intent.putExtra(EXTRA_SEAT_LAYOUT_VERSION, seatLayoutVersion);
        intent.putExtra(EXTRA_BPDP_SEAT_LAYOUT, bpdpSeatLayout);
        context.startActivity(intent);
    }

    public static void openSeating(Activity activity, BusCheckOutRequest request, String seatLayoutVersion, int bpdpSeatLayout) {
        openSeatLayout(activity, request, seatLayoutVersion, bpdpSeatLayout);
    }

    public static void openCityPoints(Activity activity, BusCityPointRequest cityPointRequest, BusCheckOutRequest checkOutRequest,
                                      int bpdpSeatLayout, String seatLayoutVersion) {
        Intent intent = new Intent(activity, BusCityPointPickerActivity.class);
        intent.putExtra(EXTRA_CITY_POINT_REQUEST, Parcels.wrap(BusCityPointRequest.class, cityPointRequest));
        intent.putExtra(EXTRA_CHECKOUT_REQUEST, Parcels.wrap(BusCheckOutRequest.class, checkOutRequest));
        intent.putExtra(EXTRA_BPDP_SEAT_LAYOUT, bpdpSeatLayout);
        intent.putExtra(EXTRA_SEAT_LAYOUT_VERSION, seatLayoutVersion);
        activity.startActivity(intent);
    }

    public static void openTravellerDetails(Activity activity, BusCheckOutRequest request) {
        startWithCheckout(activity, BusTravellerDetailsActivity.class, request);
    }

    public static void openOrderReview(Activity activity, BusCheckOutRequest request) {
        startWithCheckout(activity, BusOrderReviewActivity.class, request);
    }

    private static void startWithCheckout(Activity activity, Class<?> screen, BusCheckOutRequest request) {
        Intent intent = new Intent(activity, screen);
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_CHECKOUT_REQUEST, Parcels.wrap(BusCheckOutRequest.class, request));
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    /**
     * A new search starts from the first page: a copy of the request with its offset reset.
     */
    public static BusListingRequest normalizeListingRequest(BusListingRequest request) {
        BusListingRequest normalized;
        try {
            normalized = request.clone();
        } catch (CloneNotSupportedException e) {
            normalized = request;
        }
        normalized.offset = 0;
        return normalized;
    }

    /**
     * A picked city is valid unless it is the city already chosen at the other end of the trip.
     */
    public static boolean isValidLocationForCategory(CalendarRequest request, long cityId) {
        CalendarRequest.Location other = request.category == 6 ? request.destination : request.source;
        return other == null || other.id != cityId;
    }

    public static List<CalendarRequest.Location> toLocations(BusLocationResultData data) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        if (data == null || data.locationData == null) {
            return locations;
        }
        for (BusLocationResultData.Data item : data.locationData) {
            if (item == null || item.id == null || TextUtils.isEmpty(item.name)) {
                continue;
            }
            locations.add(new CalendarRequest.Location(item.name, null, item.type == null ? 3 : item.type, 0, 0, item.id,
                    null, null, null, null));
        }
        return locations;
    }

    public static List<CalendarRequest.Location> toLocationItems(BusLocationResultData data) {
        return toLocations(data);
    }

    /** "N buses | M seats" for an RTC operator row; empty when both counts are zero. */
    public static String formatBusAndSeatCount(BusListingRtcMetaData data) {
        if (data == null || (data.busCount <= 0 && data.seatCount <= 0)) {
            return "";
        }
        return String.format(Locale.US, "%d %s | %d %s", data.busCount, data.busCount == 1 ? "bus" : "buses",
                data.seatCount, data.seatCount == 1 ? "seat" : "seats");
    }

    /** Shows a positive rating with one decimal; hides the view otherwise. */
    public static void showRating(TextView ratingView, double rating) {
        if (ratingView == null) {
            return;
        }
        if (rating > 0) {
            ratingView.setText(String.format(Locale.US, "%.1f", rating));
            ratingView.setVisibility(View.VISIBLE);
        } else {
            ratingView.setVisibility(View.GONE);
        }
    }

    /** Shortens a long name with an ellipsis. */
    public static String truncate(String text) {
        if (text == null || text.length() <= MAX_NAME_LENGTH) {
            return text;
        }
        return text.substring(0, MAX_NAME_LENGTH - 1) + "\u2026";
    }

    /** Joins the non-empty parts with " | ". */
    public static String joinWithSeparator(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        if (TextUtils.isEmpty(second)) {
            return first;
        }
        return first + " | " + second;
    }

    public static String joinSeatNames(List<BusCheckOutRequest.Seat> seats) {
        if (seats == null) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (BusCheckOutRequest.Seat seat : seats) {
            if (seat != null && seat.seatName != null) {
                names.add(seat.seatName);
            }
        }
        return TextUtils.join(", ", names);
    }

    public static List<BusPassengerDetails> filterPassengersBySeat(List<BusPassengerDetails> passengers, List<String> seats) {
        if (passengers == null) {
            return Collections.emptyList();
        }
        List<BusPassengerDetails> selected = new ArrayList<>();
        for (BusPassengerDetails passenger : passengers) {
            if (seats != null && passenger != null && seats.contains(passenger.seatNumber)) {
                selected.add(passenger);
            }
        }
        return selected;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A ten-digit mobile number. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("[0-9]{10}");
    }
}
