/*
 * Turns links under the outstationv2 path into intent actions. getIntentAction dispatches on the
 * second path segment to one builder per screen, and unknown or missing segments fall back to the
 * landing screen with clear-top and single-top flags. The listing builder parses query params into
 * a search model and validates it through the search helper; depending on the result it repairs
 * the dates or falls back to landing. The listing, trip details and my bookings results pass
 * through withNotificationBackStack. For notification links, that method wraps the target in a
 * task stack of app landing, outstation landing and target. The landing and order summary builders
 * return their action without that wrapping.
 */
package com.valvaro.outstationv2.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.FragmentIntentAction;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.activities.OutstationV2LandingActivity;
import com.valvaro.outstationv2.activities.OutstationV2ListingActivity;
import com.valvaro.outstationv2.activities.OutstationV2MyBookingsActivity;
import com.valvaro.outstationv2.activities.OutstationV2OrderDetailsActivity;
import com.valvaro.outstationv2.activities.OutstationV2TripDetailsActivity;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

@DeepLinkPaths(paths = "outstationv2")
public class OutstationV2DeepLinkHandler implements DeepLinkHandler {

    // Paths.
    private static final String LANDING_PATH = "landing";
    private static final String LISTING_PATH = "listing";
    private static final String TRIP_DETAILS_PATH = "tripdetails";
    private static final String ORDER_SUMMARY_PATH = "ordersummary";
    private static final String MY_BOOKINGS_PATH = "mybookings";

    // Params.
    private static final String SOURCE_PARAM = "source";
    /**
     * Value that withNotificationBackStack writes into the source param, so the intermediate
     * landing intent in the synthetic back stack carries source=source_back_stack.
     */
    private static final String SOURCE_BACK_STACK = "source_back_stack";

    @Override
    public IntentAction getIntentAction(final Uri uri, final List<String> paths, final Map<String, String> params) {
        // Each branch builds its own action; only the listing, trip details and my bookings
        // branches may come back wrapped in a notification task stack.
        IntentAction action;
        // paths.get(1) is the sub-path after "outstationv2"; a link with only one segment takes
        // the default branch.
        switch (paths.size() > 1 ? paths.get(1) : "") {
            case LANDING_PATH:
                action = buildLandingAction(uri, paths, params);
                break;
            case LISTING_PATH:
                action = buildListingAction(uri, paths, params);
                break;
            case TRIP_DETAILS_PATH:
                action = buildTripDetailsAction(uri, paths, params);
                break;
            case ORDER_SUMMARY_PATH:
                action = buildOrderDetailsAction(uri, params);
                break;
            case MY_BOOKINGS_PATH:
                action = buildMyBookingsAction(uri, paths, params);
                break;
            default:
                action = buildDefaultLandingAction(uri);
                break;
        }
        return action;
    }

    /**
     * Forwards the source param only when it is present; withNotificationBackStack reuses this
     * builder after setting source, so its landing intent differs from a plain landing link.
     */
    private IntentAction buildLandingAction(final Uri uri, final List<String> paths, final Map<String, String> params) {
        IntentAction action = DeepLinkIntents.newActionForClass(uri, OutstationV2LandingActivity.class);
        if (params.containsKey(SOURCE_PARAM))
            action.putExtra(SOURCE_PARAM, params.get(SOURCE_PARAM));
        return action;
    }

    /**
     * Builds the listing action from query params; depending on the helper's validation code the
     * parsed model is used as is, repaired, or replaced by the default landing action.
     */
    private IntentAction buildListingAction(final Uri uri, final List<String> paths, final Map<String, String> params) {
        IntentAction action = DeepLinkIntents.newActionForClass(uri, OutstationV2ListingActivity.class);
        OutstationV2SearchHelper outstationSearchHelper = new OutstationV2SearchHelper();
        OutstationV2UserSearchModel searchModel = parseSearchModel(params, outstationSearchHelper);
        int validationErrorCode = outstationSearchHelper.getValidationErrorCode(searchModel);

        switch (validationErrorCode) {

            // Codes 1 to 3 discard the link and open the default landing screen, skipping the
            // notification back stack entirely.
            case 1:
            case 2:
            case 3:
                // Load default landing page.
                return buildDefaultLandingAction(uri);
            case 4:
                // Load listing page with default depart and return time.
                outstationSearchHelper.applyDefaultDates(searchModel);
                break;
            case 5:
                // Fix the return time to be greater than depart time.
                searchModel.returnDateTime = outstationSearchHelper.addMinutes(searchModel.departDateTime, 1440);
                break;
            // Any other code keeps the parsed model unchanged.
            default:
                // Load listing Page with valid data.
                break;
        }

        // Parceler wraps the model so it can travel as a Parcelable extra under this key.
        action.putExtra("oc_v2_search_request", Parcels.wrap(searchModel));
        return withNotificationBackStack(uri, paths, params, action);
    }

    private IntentAction buildTripDetailsAction(final Uri uri, final List<String> paths, final Map<String, String> params) {
        IntentAction action = DeepLinkIntents.newActionForClass(uri, OutstationV2TripDetailsActivity.class);
        // Only txnId is required; orderId may be absent and is then put as null.
        String txnId = params.get("txnId"),
                orderId = params.get("orderId");
        // A missing or empty txnId opens the default landing screen instead of trip details.
        if (TextUtils.isEmpty(txnId)) {
            return buildDefaultLandingAction(uri);
        } else {
            action.putExtra("txnId", txnId);
            action.putExtra("orderId", orderId);
            return withNotificationBackStack(uri, paths, params, action);
        }
    }

    private static IntentAction buildDefaultLandingAction(final Uri uri) {
        IntentAction action = DeepLinkIntents.newActionForClass(uri, OutstationV2LandingActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing landing instance in the task and
        // clears the activities above it, rather than stacking a new copy.
        action.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return action;
    }

    private IntentAction buildOrderDetailsAction(final Uri uri, final Map<String, String> params) {
        IntentAction action = DeepLinkIntents.newActionForClass(uri, OutstationV2OrderDetailsActivity.class);
        // order_id is attached only when present and not blank; Long.valueOf throws
        // NumberFormatException for a non-numeric value such as order_id=abc.
        if(params.containsKey("order_id") && !StringUtils.isBlank((CharSequence) params.get("order_id"))){
            action.putExtra("order_id", Long.valueOf(params.get("order_id")));
        }
        return action;
    }

    private IntentAction buildMyBookingsAction(final Uri uri, final List<String> paths, final Map<String, String> params) {
        IntentAction action = DeepLinkIntents.newActionForClass(uri, OutstationV2MyBookingsActivity.class);
        // defaultTab is passed through as the raw string, and only when present.
        if (params.containsKey("defaultTab")) {
            action.putExtra("defaultTab", params.get("defaultTab"));
        }
        return withNotificationBackStack(uri, paths, params, action);
    }

    /**
     * Only links whose isNotification parses as true get a back stack; Boolean.valueOf ignores
     * case and treats any other text as false, and those links return primaryAction unchanged.
     */
    private IntentAction withNotificationBackStack(final Uri uri, final List<String> paths, final Map<String, String> params, final IntentAction primaryAction) {
        if (params.containsKey("isNotification") && Boolean.valueOf(params.get("isNotification"))) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(ZalretoApplication.getInstanceContext());
            Intent intent = new Intent(ZalretoApplication.getInstanceContext(), LandingActivity.class);
            intent.putExtra("tab_index", 2);
            stackBuilder.addNextIntent(intent);
            // This writes into the caller's params map, which therefore must be mutable, so the
            // outstation landing intent built next carries source=source_back_stack.
            params.put(SOURCE_PARAM, SOURCE_BACK_STACK);
            stackBuilder.addNextIntent(buildLandingAction(uri, paths, params).getIntent());
            stackBuilder.addNextIntent(primaryAction.getIntent());
            // The stack order is app landing, then outstation landing, then the target, so
            // pressing back from the target walks through both landing screens.
            return new FragmentIntentAction(stackBuilder);
        } else
            return primaryAction;
    }

    /**
     * Copies each supported query param into a fresh model, and absent params keep the model's
     * defaults. Numeric params are parsed without guards, so a malformed value such as source_id=x
     * throws NumberFormatException out of getIntentAction.
     */
    private OutstationV2UserSearchModel parseSearchModel(final Map<String, String> params, final OutstationV2SearchHelper outstationV2SearchHelper) {
        /*
         * List of supported query params.
         *
         *  source_id
         *  source_name
         *  source_pickup_location
         *  source_city_latitude
         *  source_city_longitude
         *  dest_id
         *  dest_name
         *  dest_city_latitude
         *  dest_city_longitude
         *  depart_time
         *  return_time
         */

        OutstationV2UserSearchModel outstationV2SearchModel = new OutstationV2UserSearchModel();
        if (params.containsKey("source_id"))
            outstationV2SearchModel.sourceCityId = Long.parseLong(params.get("source_id"));

        if (params.containsKey("source_name"))
            outstationV2SearchModel.sourceCityName = params.get("source_name");

        if (params.containsKey("source_pickup_location"))
            outstationV2SearchModel.sourcePickupLocation = params.get("source_pickup_location");

        if (params.containsKey("source_city_latitude"))
            outstationV2SearchModel.sourceCityLatitude = Double.parseDouble(params.get("source_city_latitude"));

        if (params.containsKey("source_city_longitude"))
            outstationV2SearchModel.sourceCityLongitude = Double.parseDouble(params.get("source_city_longitude"));

        if (params.containsKey("dest_id"))
            outstationV2SearchModel.destinationCityId = Long.parseLong(params.get("dest_id"));

        if (params.containsKey("dest_name"))
            outstationV2SearchModel.destinationCityName = params.get("dest_name");

        if (params.containsKey("dest_city_latitude"))
            outstationV2SearchModel.destinationCityLatitude = Double.parseDouble(params.get("dest_city_latitude"));

        if (params.containsKey("dest_city_longitude"))
            outstationV2SearchModel.destinationCityLongitude = Double.parseDouble(params.get("dest_city_longitude"));

        if (params.containsKey("depart_time") ) {
            // depart_time is read as epoch milliseconds, passed through the helper's
            // roundUpToHalfHour via a Calendar, and then through CalendarUtils.truncateSeconds.
            outstationV2SearchModel.departDateTime = new Date(Long.parseLong(params.get("depart_time")));
            Calendar outstationV2Calendar = Calendar.getInstance();
            outstationV2Calendar.setTime(outstationV2SearchModel.departDateTime);

            // Round time.
            outstationV2SearchModel.departDateTime = outstationV2SearchHelper.roundUpToHalfHour(outstationV2Calendar).getTime();
            outstationV2SearchModel.departDateTime = CalendarUtils.truncateSeconds(outstationV2SearchModel.departDateTime);
        }

        if (params.containsKey("return_time")) {
            // return_time gets the same millisecond parsing, rounding and seconds truncation as
            // depart_time.
            outstationV2SearchModel.returnDateTime = new Date(Long.parseLong(params.get("return_time")));
            Calendar outstationV2Calendar = Calendar.getInstance();
            outstationV2Calendar.setTime(outstationV2SearchModel.returnDateTime);

            // Round time.
            outstationV2SearchModel.returnDateTime = outstationV2SearchHelper.roundUpToHalfHour(outstationV2Calendar).getTime();
            outstationV2SearchModel.returnDateTime = CalendarUtils.truncateSeconds(outstationV2SearchModel.returnDateTime);

            // The flag is set on both branches, so it reflects only whether the link carried
            // return_time, regardless of the model's initial value.
            outstationV2SearchModel.isReturnDatePresent = true;
        } else {
            outstationV2SearchModel.isReturnDatePresent = false;
        }
        return outstationV2SearchModel;
    }

}
