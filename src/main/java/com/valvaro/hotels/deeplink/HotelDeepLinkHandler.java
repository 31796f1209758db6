/*
 * Turns a hotels deep link into an IntentAction that opens one of the hotel screens.
 * getIntentAction picks a builder from the path segment at index 1. Each builder reads further
 * segments and query params and packs them into intent extras. Most builders fall back to
 * buildLandingIntent when the input is absent or can't be parsed. Search-based screens get a
 * HotelListingSearchRequest, built by parseListingSearchRequest or parseDetailSearchRequest and
 * wrapped with Parceler under the key hotel_listing_search_request.
 */
package com.valvaro.hotels.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.activities.HotelBookingDetailActivity;
import com.valvaro.hotels.activities.HotelBookingsActivity;
import com.valvaro.hotels.activities.HotelDetailActivity;
import com.valvaro.hotels.activities.HotelLandingActivity;
import com.valvaro.hotels.activities.HotelListingActivity;
import com.valvaro.hotels.activities.HotelOrderDetailsActivity;
import com.valvaro.hotels.activities.HotelOrderReviewActivity;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * The DeepLinkPaths annotation names this handler's path, hotels. The String constants below are
 * matched exactly against path segments and query-param keys, so changing one changes which links
 * are accepted.
 */
@DeepLinkPaths(paths = "hotels")
public class HotelDeepLinkHandler implements DeepLinkHandler {

    // Launches landing page, optionally with a prefill segment (coupons, near_me)
    private static final String PATH_LANDING = "landing";

    // Launches listing page
    // Query params: cin, cout, type (city|poi), lat, lon, title, subtitle
    // and the comma separated filters stars, price, distance, amenities, partner
    private static final String PATH_LISTING = "listing";
    // Launches booking status page for the transaction id segment
    private static final String PATH_BOOKING = "booking";
    // Launches booking listing page
    private static final String PATH_BOOKINGS = "bookings";
    // Launches hotels detail page for the hotel id segment, optionally with cin & cout
    private static final String PATH_DETAIL = "detail";
    // Launches hotel order review page for the order id segment
    private static final String PATH_REVIEW = "review";
    // Landing prefill segment that launches coupons
    private static final String PATH_COUPONS = "coupons";

    // Check in date param key
    private static final String PARAM_CHECK_IN = "cin";
    // Check out date param key
    private static final String PARAM_CHECK_OUT = "cout";

    // Type param key
    private static final String PARAM_TYPE = "type";
    // Type city
    private static final String TYPE_CITY = "city";
    // Landing prefill segment that launches near me search
    private static final String SEGMENT_NEAR_ME = "near_me";
    // Type point of interest
    private static final String TYPE_POI = "poi";
    // Title of the searched place
    private static final String PARAM_TITLE = "title";
    // Subtitle of the searched place, for ex coordinates, locality
    private static final String PARAM_SUBTITLE = "subtitle";
    // Latitude when type is POI
    private static final String PARAM_LAT = "lat";
    // Longitude when type is POI
    private static final String PARAM_LON = "lon";
    // Tab param key for launching active tab on booking page
    private static final String PARAM_TAB = "tab";
    // Tab to upcoming bookings
    private static final String TAB_UPCOMING = "upcoming";
    // Tab to canceled bookings
    private static final String TAB_CANCELLED = "cancelled";
    // Tab to completed bookings
    private static final String TAB_COMPLETED = "completed";

    // Launches order details activity
    private static final String PATH_ORDER_DETAILS = "order_details";
    // alias for hotel's order details deeplink
    private static final String PATH_ORDERS = "orders";

    /**
     * Dispatches on the segment at index 1, the one after the first. Zero or one segment, or an
     * unknown value there, opens the plain landing page, and order_details and orders share one
     * builder.
     */
    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;

        if (pathSegments.size() <= 1) {
            intentAction = buildLandingIntent(uri);
        } else {
            switch (pathSegments.get(1)) {
                case PATH_LANDING:
                    intentAction = buildLandingPathIntent(uri, pathSegments, queryParams);
                    break;
                case PATH_BOOKING:
                    intentAction = buildBookingDetailIntent(uri, pathSegments, queryParams);
                    break;
                case PATH_LISTING:
                    intentAction = buildListingIntent(uri, pathSegments, queryParams);
                    break;
                case PATH_DETAIL:
                    intentAction = buildDetailIntent(uri, pathSegments, queryParams);
                    break;
                case PATH_BOOKINGS:
                    intentAction = buildBookingsIntent(uri, pathSegments, queryParams);
                    break;
                case PATH_REVIEW:
                    intentAction = buildOrderReviewIntent(uri, pathSegments);
                    break;
                case PATH_ORDER_DETAILS:
                case PATH_ORDERS:
                    intentAction = buildOrderDetailsIntent(uri, pathSegments, queryParams);
                    break;
                default:
                    intentAction = buildLandingIntent(uri);
                    break;
            }
        }

        return intentAction;
    }

    /**
     * Ignores the remaining segments and query params, so every order_details or orders link opens
     * HotelOrderDetailsActivity with no extras added here.
     */
    private IntentAction buildOrderDetailsIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return DeepLinkIntents.newActionForClass(uri, HotelOrderDetailsActivity.class);
    }

    /**
     * Maps the tab param to the int extra hotel_bookings_tab_pos. cancelled gives 1 and completed
     * gives 2. upcoming, an empty or absent tab, or any unknown name gives 3, so tab=completed
     * stores 2. This builder never falls back to the landing page.
     */
    private static IntentAction buildBookingsIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;
        // Absent and empty values both become an empty string, so the switch below never gets
        // null, which would throw a NullPointerException.
        final String tabName = TextUtils.isEmpty(queryParams.get(PARAM_TAB))
                ? ""
                : queryParams.get(PARAM_TAB);
        final int tabPos;

        switch (tabName) {
            case TAB_UPCOMING:
                tabPos = 3;
                break;
            case TAB_CANCELLED:
                tabPos = 1;
                break;
            case TAB_COMPLETED:
                tabPos = 2;
                break;
            default:
                tabPos = 3;
                break;
        }

        intentAction = DeepLinkIntents.newActionForClass(uri, HotelBookingsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("hotel_bookings_tab_pos", tabPos);
        intentAction.getIntent().putExtras(bundle);

        return intentAction;
    }

    /**
     * Needs a hotel id at segment index 2, else it opens landing. With query params and a
     * non-empty id, the params must hold both dates or the link falls back to landing. For
     * example, hotels/detail/42 with no params opens the detail page with hotel_detail_inactive
     * set, while adding cin and cout opens it without that flag.
     */
    private static IntentAction buildDetailIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;

        if (pathSegments.size() >= 3) {
            String hotelId = pathSegments.get(2);
            if (!StringUtils.isEmptyMap(queryParams) && !TextUtils.isEmpty(hotelId)) {
                HotelListingSearchRequest request = parseDetailSearchRequest(pathSegments, queryParams);

                if (request != null) {
                    intentAction = DeepLinkIntents.newActionForClass(uri, HotelDetailActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("hotel_listing_search_request", Parcels.wrap(HotelListingSearchRequest.class, request));
                    intentAction.getIntent().putExtras(bundle);
                } else {
                    // for some reason search request wasn't possible to parse
                    intentAction = buildLandingIntent(uri);
                }
            } else {
                // Reached when the params map is empty or the id is empty. An empty or non-numeric
                // id makes parsing return null, which ends on the landing page.
                HotelListingSearchRequest request = parseDetailSearchRequest(pathSegments, queryParams);
                if (request != null) {
                    intentAction = DeepLinkIntents.newActionForClass(uri, HotelDetailActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("hotel_listing_search_request", Parcels.wrap(HotelListingSearchRequest.class, request));
                    // Set only on this branch with a non-null request, which means the link had no
                    // query params.
                    bundle.putBoolean("hotel_detail_inactive", true);
                    intentAction.getIntent().putExtras(bundle);
                } else {
                    intentAction = buildLandingIntent(uri);
                }
            }
        } else {
            intentAction = buildLandingIntent(uri);
        }

        return intentAction;
    }

    /**
     * Empty params fall back to landing. Otherwise the parsed request goes to HotelListingActivity
     * along with source set to notification. A null request, caused by a missing or unknown type
     * or by any parse failure, also falls back.
     */
    private static IntentAction buildListingIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;

        if (StringUtils.isEmptyMap(queryParams)) {
            intentAction = buildLandingIntent(uri);
        } else {
            HotelListingSearchRequest request = parseListingSearchRequest(pathSegments, queryParams);
            if (request != null) {
                intentAction = DeepLinkIntents.newActionForClass(uri, HotelListingActivity.class);

                Bundle bundle = new Bundle();
                bundle.putParcelable("hotel_listing_search_request", Parcels.wrap(HotelListingSearchRequest.class, request));
                bundle.putString("source", "notification");
                intentAction.getIntent().putExtras(bundle);
            } else {
                // for some reason search request wasn't possible to parse
                intentAction = buildLandingIntent(uri);
            }
        }

        return intentAction;
    }

    /**
     * Builds the listing search request from the query params, or null when they can't be parsed.
     */
    @Nullable
    private static HotelListingSearchRequest parseListingSearchRequest(List<String> pathSegments, Map<String, String> queryParams) {
        HotelListingSearchRequest request = null;

        try {
            // Both dates are read with the DD_MM_YYYY pattern. Any exception thrown while building
            // the request is caught below and leaves the result null.
            final long cin = CalendarUtils.parseToMillis(queryParams.get(PARAM_CHECK_IN), AppUtils.DatePattern.DD_MM_YYYY);
            final long cout = CalendarUtils.parseToMillis(queryParams.get(PARAM_CHECK_OUT), AppUtils.DatePattern.DD_MM_YYYY);

            final String title = queryParams.get(PARAM_TITLE);
            final String subtitle = queryParams.get(PARAM_SUBTITLE);

            final String type = queryParams.get(PARAM_TYPE);

            // Each recognised filter key becomes its own single-entry map whose value is the
            // comma-split list. For example, stars=3,4 adds {stars: [3, 4]} and price=low adds
            // {price: [low]}. Other keys such as cin or title are skipped, and the list follows
            // the map's iteration order.
            List<Map<String, List<String>>> queryFilters = new ArrayList<>();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                String key = entry.getKey();
                if ("partner".equals(key)
                        || "stars".equals(key)
                        || "amenities".equals(key)
                        || "distance".equals(key)
                        || "price".equals(key)) {
                    Map<String, List<String>> filter = new HashMap<>();
                    filter.put(entry.getKey(), Arrays.asList(entry.getValue().split(",")));
                    queryFilters.add(filter);
                }
            }

            // Only city and poi produce a request. city passes 1 and no coordinates, while poi
            // passes 3 with lat and lon. A missing type or any other value leaves the request
            // null.
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case TYPE_CITY:
                        request = HotelRequestHelper.createSearchRequest(title, subtitle, cin, cout, 1, queryFilters);
                        break;
                    case TYPE_POI:
                        // An absent lat or lon makes Double.parseDouble throw a
                        // NullPointerException, and non-numeric text makes it throw a
                        // NumberFormatException. The catch turns either into a null result.
                        final double latitude = Double.parseDouble(queryParams.get(PARAM_LAT));
                        final double longitude = Double.parseDouble(queryParams.get(PARAM_LON));

                        request = HotelRequestHelper.createSearchRequest(title, subtitle, cin, cout, 3, latitude, longitude, queryFilters);
                        break;
                }
            }
        } catch (Exception e) {
            // unparseable params yield no request
        }

        return request;
    }

    /**
     * The caller has already checked that segment 2 exists. A non numeric hotel id returns null.
     * Returns null when the params are given but the dates are not.
     */
    private static HotelListingSearchRequest parseDetailSearchRequest(List<String> pathSegments, Map<String, String> queryParams) {
        HotelListingSearchRequest request = null;

        try {
            if (!TextUtils.isEmpty(pathSegments.get(2))) {
                if (StringUtils.isEmptyMap(queryParams)) {
                    request = HotelRequestHelper.createSearchRequest(Integer.parseInt(pathSegments.get(2)));
                } else if (!TextUtils.isEmpty(queryParams.get(PARAM_CHECK_IN)) && !TextUtils.isEmpty(queryParams.get(PARAM_CHECK_OUT))) {
                    // This overload takes check-in millis, check-out millis, then the hotel id.
                    // Only NumberFormatException is caught in this method, so any other exception
                    // raised while building the request leaves it.
                    request = HotelRequestHelper.createSearchRequest(
                            CalendarUtils.parseToMillis(queryParams.get(PARAM_CHECK_IN), AppUtils.DatePattern.DD_MM_YYYY),
                            CalendarUtils.parseToMillis(queryParams.get(PARAM_CHECK_OUT), AppUtils.DatePattern.DD_MM_YYYY),
                            Integer.parseInt(pathSegments.get(2))
                    );
                }
            }
        } catch (NumberFormatException e) {
            request = null;
        }

        return request;
    }

    /**
     * Passes the segment at index 2 through unparsed as the String extra transactionId. A missing
     * or empty segment falls back to landing.
     */
    private static IntentAction buildBookingDetailIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;

        if (pathSegments.size() >= 3 && !TextUtils.isEmpty(pathSegments.get(2))) {
            intentAction = DeepLinkIntents.newActionForClass(uri, HotelBookingDetailActivity.class);

            intentAction.putExtra("transactionId", pathSegments.get(2));
        } else {
            intentAction = buildLandingIntent(uri);
        }

        return intentAction;
    }

    /**
     * Always opens the landing page with the same flags. The segment coupons adds
     * launch_coupons=true, near_me adds hotel_launch_near_me=true, and any other segment adds
     * nothing.
     */
    private static IntentAction buildLandingPathIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;

        if (pathSegments.size() >= 3 && !TextUtils.isEmpty(pathSegments.get(2))) {
            String segmentParam = pathSegments.get(2);

            intentAction = buildLandingIntent(uri);

            switch (segmentParam) {
                case PATH_COUPONS:
                    intentAction.putExtra("launch_coupons", true);
                    break;
                case SEGMENT_NEAR_ME:
                    intentAction.putExtra("hotel_launch_near_me", true);
                    break;
                default:
                    break;
            }
        } else {
            intentAction = buildLandingIntent(uri);
        }

        return intentAction;
    }

    private static IntentAction buildOrderReviewIntent(Uri uri, List<String> pathSegments) {
        // The action is built before the size check and dropped if the order id segment is
        // missing or not numeric.
        final IntentAction action = DeepLinkIntents.newActionForClass(uri, HotelOrderReviewActivity.class);
        if (pathSegments.size() >= 3) {
            try {
                // Stored as a long extra, so the segment 42 becomes 42L.
                action.putExtra("order_id", Long.parseLong(pathSegments.get(2)));
            } catch (NumberFormatException e) {
                return buildLandingIntent(uri);
            }
        } else {
            return buildLandingIntent(uri);
        }

        return action;
    }

    @NonNull
    private static IntentAction buildLandingIntent(Uri uri) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, HotelLandingActivity.class);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intentAction;
    }
}
