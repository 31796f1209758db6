/*
 * Turns "flights" deep-link URIs into IntentActions for the flight screens. getIntentAction
 * chooses a builder from the path segment at index 1. A missing or unknown segment falls back to
 * the landing screen, as do e-ticket and checkout links that lack their id parameter. The landing
 * and listing builders share buildSearchBoxModel, which turns the source, destination, date, cabin
 * and passenger query parameters into a search box model; that model is wrapped with Parceler into
 * the intent extras. Most builders set CLEAR_TOP and SINGLE_TOP so that an existing instance of
 * the target activity is reused.
 */
package com.valvaro.flightsv2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.activity.FlightsBookingsActivity;
import com.valvaro.flightsv2.activity.FlightsDetailsActivity;
import com.valvaro.flightsv2.activity.FlightsETicketActivity;
import com.valvaro.flightsv2.activity.FlightsLandingActivity;
import com.valvaro.flightsv2.activity.FlightsListingActivity;
import com.valvaro.flightsv2.activity.FlightsOrderDetailsActivity;
import com.valvaro.flightsv2.activity.FlightsOrderReviewActivity;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.Airport;
import com.valvaro.flightsv2.model.FlightDetailsSearchRequest;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;

import java.util.List;
import java.util.Map;

import in.garmefen.DebugLog;
import org.parceler.Parcels;

@DeepLinkPaths(paths = "flights")
public class FlightsV2DeepLinkHandler implements DeepLinkHandler {


    private static final String ORDERS_PATH = "orders";
    private static final String ORDER_SUMMARY_PATH = "ordersummary";
    /**
     * Also used as an extra key on the landing and listing intents, copied from the query
     * parameter of the same name.
     */
    public static final String INTENT_SOURCE = "intent_source";
    public static final String FLIGHT_DETAILS_SEARCH_PARAMS = "flight_details_search_params";

    private static final String LANDING_PATH = "landing";
    private static final String LISTING_PATH = "listing";
    private static final String DETAILS_PATH = "details";
    private static final String COUPONS_PATH = "coupons";
    private static final String BOOKINGS_PATH = "bookings";
    private static final String ETICKET_PATH = "eticket";
    private static final String CHECKOUT_PATH = "checkout";
    private static final String STATUS_PARAM = "status";

    /**
     * Query parameter names read by buildSearchBoxModel; the four source and destination ones are
     * required to build a model.
     */
    private static final String SRC_CODE_PARAM = "src_code";
    private static final String SRC_CITY_PARAM = "src_city";
    private static final String DES_CODE_PARAM = "des_code";
    private static final String DES_CITY_PARAM = "des_city";
    private static final String DEPART_DATE_PARAM = "depart_date";
    private static final String RETURN_DATE_PARAM = "return_date";
    private static final String CABIN_TYPE_PARAM = "cabin_type";
    private static final String ADULT_PARAM = "adult";
    private static final String CHILD_PARAM = "child";
    private static final String INFANT_PARAM = "infant";
    private static final String IS_NONSTOP_PARAM = "is_nonstop";
    /**
     * putSourceExtra copies this parameter, or records NOTIFICATION_SOURCE when it is absent.
     */
    private static final String SOURCE_PARAM = "source";
    private static final String NOTIFICATION_SOURCE = "notification";

    private static final String ORDER_ID_PARAM = "order_id";
    private static final String TRANSACTION_ID_PARAM = "transaction_id";


    private static final String TAG = FlightsV2DeepLinkHandler.class.getSimpleName();

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {

        IntentAction intentAction = null;

        // With no route segment the plain landing screen is used.
        if (pathSegments.size() <= 1) {
            intentAction = buildLandingIntent(uri, queryParams);
        } else {

            switch (pathSegments.get(1)) {

                case LANDING_PATH:
                    intentAction = buildLandingPathIntent(uri, pathSegments, queryParams);
                    break;

                case LISTING_PATH:
                    intentAction = buildListingIntent(uri, pathSegments, queryParams);
                    break;

                case DETAILS_PATH:
                    intentAction = buildDetailsIntent(uri, pathSegments, queryParams);
                    break;

                case BOOKINGS_PATH:
                    intentAction = buildBookingsIntent(uri, pathSegments, queryParams);
                    break;

                case ETICKET_PATH:
                    intentAction = buildETicketIntent(uri, pathSegments, queryParams);
                    break;

                case ORDER_SUMMARY_PATH:
                case ORDERS_PATH:
                    intentAction = buildOrderDetailsIntent(uri, pathSegments, queryParams);
                    break;

                case CHECKOUT_PATH:
                    intentAction = buildOrderReviewIntent(uri, queryParams);
                    break;

                // Unknown route names open the landing screen instead of yielding no action.
                default:
                    intentAction = buildLandingIntent(uri, queryParams);
                    break;

            }
        }
        return intentAction;
    }

    private static IntentAction buildOrderDetailsIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, FlightsOrderDetailsActivity.class);

        // check and add order id if present.
        if (pathSegments.size() >= 3) {
            intentAction.putExtra("order_id", Long.parseLong(pathSegments.get(2)));
        }

        return intentAction;
    }

    private static IntentAction buildETicketIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, FlightsETicketActivity.class);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // A non-blank transaction_id is required. Without it the action built above is replaced by
        // the landing intent.
        if (queryParams != null && queryParams.containsKey(TRANSACTION_ID_PARAM) && !StringUtils.isBlank(queryParams.get(TRANSACTION_ID_PARAM))) {
            Bundle bundle = new Bundle();
            // The id is passed on as the raw string, with no parsing.
            bundle.putString("transaction_id", queryParams.get(TRANSACTION_ID_PARAM));
            intentAction.getIntent().putExtras(bundle);
        } else {
            intentAction = buildLandingIntent(uri, queryParams);
        }
        return intentAction;
    }

    private static IntentAction buildBookingsIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        // A missing or non-numeric status selects tab 1.
        // queryParams must be non-null here.
        int tab;
        try {
            // For example status=2 gives tab 2, while status=abc throws in Integer.valueOf and is
            // caught below.
            tab = StringUtils.isBlank(queryParams.get(STATUS_PARAM)) ? 1 : Integer.valueOf(queryParams.get(STATUS_PARAM));
        } catch (NumberFormatException e) {
            tab = 1;
        }
        // Numbers outside 1 to 3, such as status=7 or status=-1, also fall back to tab 1.
        if (tab != 1 && tab != 2 && tab != 3) {
            tab = 1;
        }
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, FlightsBookingsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("flights_booking_tab", tab);
        putSourceExtra(bundle,queryParams);
        intentAction.getIntent().putExtras(bundle);
        return intentAction;
    }

    /**
     * Only the presence of the key is checked, so a source parameter with an empty value is copied
     * as it is. A null map or an absent key records "notification".
     */
    private static void putSourceExtra(Bundle bundle, Map<String, String> queryParams) {
        if (queryParams != null && queryParams.containsKey(SOURCE_PARAM)) {
            bundle.putString(SOURCE_PARAM, queryParams.get(SOURCE_PARAM));
        } else {
            bundle.putString(SOURCE_PARAM, NOTIFICATION_SOURCE);
        }
    }


    /**
     * Always returns the landing intent. A third segment equal to "coupons" also sets the reuse
     * flags and the launch_coupons extra. Any other third segment, an empty one or none gives the
     * plain landing intent.
     */
    private static IntentAction buildLandingPathIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {

        IntentAction intentAction = null;
        if (isIxigoUser()) {
            // ixigo users currently take the same path as everyone else
        }

        if (pathSegments.size() >= 3 && !TextUtils.isEmpty(pathSegments.get(2))) {
            String mode = pathSegments.get(2);
            intentAction = buildLandingIntent(uri, queryParams);
            switch (mode) {
                case COUPONS_PATH:
                    intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intentAction.putExtra("launch_coupons", true);
                    break;
            }
        } else {
            intentAction = buildLandingIntent(uri, queryParams);
        }
        return intentAction;
    }

    /**
     * Opens the listing even when no search box model can be built; the bundle then carries only
     * the intent source.
     */
    private static IntentAction buildListingIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, FlightsListingActivity.class);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        // queryParams must be non-null here because get is called on it without a check. A missing
        // intent_source stores null.
        bundle.putString(INTENT_SOURCE, queryParams.get(INTENT_SOURCE));
        FlightSearchBoxModel flightSearchBoxModel = buildSearchBoxModel(queryParams);
        // The request is added only when source and destination code and city are all non-blank.
        if (buildSearchBoxModel(queryParams) != null) {
            bundle.putParcelable("flights_listing_search_request", Parcels.wrap(FlightSearchBoxModel.class, flightSearchBoxModel));
        }
        intentAction.getIntent().putExtras(bundle);
        return intentAction;

    }

    private static IntentAction buildDetailsIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, FlightsDetailsActivity.class);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A null or empty map gives no request, and the details screen opens without the search
        // params extra.
        FlightDetailsSearchRequest flightDetailsSearchRequest = buildDetailsSearchRequest(queryParams);
        if (flightDetailsSearchRequest != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(FLIGHT_DETAILS_SEARCH_PARAMS, Parcels.wrap(FlightDetailsSearchRequest.class, flightDetailsSearchRequest));
            intentAction.getIntent().putExtras(bundle);
        }
        return intentAction;

    }

    /**
     * Builds the request from five named parameters. Any of them may be null when absent, and none
     * is validated here.
     */
    private static FlightDetailsSearchRequest buildDetailsSearchRequest(Map<String, String> queryParams) {
        FlightDetailsSearchRequest flightDetailsSearchRequest = null;
        if (queryParams != null && queryParams.size() > 0) {
            flightDetailsSearchRequest = new FlightDetailsSearchRequest(queryParams.get("onward_segment_id"),
                    queryParams.get("onward_price"),
                    queryParams.get("return_segment_id"),
                    queryParams.get("return_price"),
                    queryParams.get("company_id"));
        }
        return flightDetailsSearchRequest;
    }

    /**
     * Unlike buildOrderDetailsIntent, this puts order_id in as a string and not as a long.
     */
    private IntentAction buildOrderReviewIntent(Uri uri, Map<String, String> queryParams) {
        IntentAction intentAction = null;
        intentAction = DeepLinkIntents.newActionForClass(uri, FlightsOrderReviewActivity.class);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A null map, or a missing or blank order_id, sends the link to the landing screen
        // instead.
        if (StringUtils.isNotNull(queryParams) && queryParams.containsKey(ORDER_ID_PARAM) && !StringUtils.isBlank(queryParams.get(ORDER_ID_PARAM))) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", queryParams.get(ORDER_ID_PARAM));
            intentAction.getIntent().putExtras(bundle);
        } else {
            intentAction = buildLandingIntent(uri, queryParams);
        }
        return intentAction;

    }

    /**
     * Always targets the landing activity with the reuse flags. queryParams must be non-null
     * because get is called on it directly.
     */
    @NonNull
    private static IntentAction buildLandingIntent(Uri uri, Map<String, String> queryParams) {

        IntentAction intentAction = null;

        if (isIxigoUser()) {
            // ixigo users currently get the same landing screen
        }
        intentAction = DeepLinkIntents.newActionForClass(uri, FlightsLandingActivity.class);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        bundle.putString(INTENT_SOURCE, queryParams.get(INTENT_SOURCE));
        FlightSearchBoxModel flightSearchBoxModel = buildSearchBoxModel(queryParams);
        // The landing screen is prefilled only when a search box model could be built.
        if (flightSearchBoxModel != null) {
            bundle.putParcelable("flights_landing_request", Parcels.wrap(FlightSearchBoxModel.class, flightSearchBoxModel));
        }
        intentAction.getIntent().putExtras(bundle);

        return intentAction;
    }

    /**
     * Returns null for a map that StringUtils.isEmptyMap treats as empty, or when any of the four
     * source and destination values is blank. Otherwise it fills every field and then normalizes
     * the model.
     */
    @Nullable
    private static FlightSearchBoxModel buildSearchBoxModel(Map<String, String> queryParams) {

        FlightSearchBoxModel flightSearchBoxModel = null;
        if (!StringUtils.isEmptyMap(queryParams)) {
            String srcCode = queryParams.get(SRC_CODE_PARAM);
            String srcCity = queryParams.get(SRC_CITY_PARAM);
            String desCode = queryParams.get(DES_CODE_PARAM);
            String desCity = queryParams.get(DES_CITY_PARAM);
            if (StringUtils.isBlank(srcCode) || StringUtils.isBlank(srcCity) || StringUtils.isBlank(desCode) || StringUtils.isBlank(desCity)) {
                flightSearchBoxModel = null;
            } else {
                String departDate = queryParams.get(DEPART_DATE_PARAM);
                String returnDate = queryParams.get(RETURN_DATE_PARAM);
                String cabinType = queryParams.get(CABIN_TYPE_PARAM);
                String adultCount = queryParams.get(ADULT_PARAM);
                String childCount = queryParams.get(CHILD_PARAM);
                String infantCount = queryParams.get(INFANT_PARAM);
                String isNonStop = queryParams.get(IS_NONSTOP_PARAM);

                flightSearchBoxModel = new FlightSearchBoxModel();
                flightSearchBoxModel.src = new Airport(srcCode, srcCity);
                flightSearchBoxModel.des = new Airport(desCode, desCity);
                flightSearchBoxModel.departCalendarData = FlightUtils.parseCalendarData(departDate);
                // A missing or unparseable departure date defaults to tomorrow.
                if (flightSearchBoxModel.departCalendarData == null) {
                    flightSearchBoxModel.departCalendarData = new FlightSearchBoxModel.CalendarData(AppUtils.tomorrow().getTime());
                }
                flightSearchBoxModel.returnCalendarData = FlightUtils.parseCalendarData(returnDate);

                // Only a return date that parses marks the search as a round trip. Otherwise
                // isRoundTrip keeps the model's default.
                if (flightSearchBoxModel.returnCalendarData != null) {
                    flightSearchBoxModel.isRoundTrip = 1;
                }

                // A blank cabin type defaults to "E".
                flightSearchBoxModel.travellerClass = StringUtils.isBlank(cabinType) ? "E" : cabinType;
                flightSearchBoxModel.adultCount = FlightUtils.parseAdultCount(adultCount);
                flightSearchBoxModel.childCount = FlightUtils.parseChildCount(childCount);
                flightSearchBoxModel.infantCount = FlightUtils.parseChildCount(infantCount);
                // A missing is_nonstop makes Integer.parseInt(null) throw NumberFormatException.
                // That is logged, and isNonStop keeps its default.
                try {
                    flightSearchBoxModel.isNonStop = Integer.parseInt(isNonStop);
                } catch (NumberFormatException e) {
                    DebugLog.logTagged(TAG, "exception in parsing isNonStop Flag");
                }
                // Normalization runs last, after all fields are set, and its result replaces the
                // local model.
                flightSearchBoxModel = FlightUtils.normalizeSearchBox(flightSearchBoxModel);
            }

        }
        return flightSearchBoxModel;
    }

    private static boolean isIxigoUser() {
        // Reads the stored int is_ixigo_user, which defaults to 0; only the value 1 counts as
        // true.
        return PreferenceStore.getInstance().getInt("is_ixigo_user", 0) == 1;
    }
}
