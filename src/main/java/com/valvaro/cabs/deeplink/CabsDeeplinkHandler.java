/*
 * Maps a deep link's path segments to an IntentAction that either opens an activity or starts a
 * service. getIntentAction switches on the first segment: "cabs" goes to resolveCabsAction,
 * "upcoming_rides" opens UpcomingRidesActivity, and any other first segment opens the order
 * summary only when the second segment is "orders". The helpers build actions through
 * DeepLinkIntents and pass query parameters as extras, except the order summary, which gets only
 * an order id taken from the third segment.
 */
package com.valvaro.cabs.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.activity.CabsOrderSummaryActivity;
import com.valvaro.cabs.activity.UpcomingRidesActivity;
import com.valvaro.cabs.services.CabsActionService;

import java.util.List;
import java.util.Map;

@DeepLinkPaths(paths = "cabs")
public class CabsDeeplinkHandler implements DeepLinkHandler {

    private static final String UPCOMING_RIDES_SEGMENT = "upcoming_rides";
    private static final String CABS_ACTION_SERVICE_SEGMENT = "cabs_action_service";
    private static final String ORDER_SUMMARY_SEGMENT = "ordersummary";
    private static final String ORDERS_SEGMENT = "orders";

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> params) {
        IntentAction action;

        switch (pathSegments.get(0)) {
            case "cabs":
                action = resolveCabsAction(uri, pathSegments, params);
                break;

            case UPCOMING_RIDES_SEGMENT:
                action = upcomingRidesAction(uri, params);
                break;

            default:
                // Reads index 1 only when present; a single unknown segment returns null.
                if (pathSegments.size() > 1 && ORDERS_SEGMENT.equalsIgnoreCase(pathSegments.get(1))) {
                    action = orderSummaryAction(uri, pathSegments);
                } else {
                    action = null;
                }
        }

        return action;
    }

    /**
     * Handles links whose first segment is "cabs". The second segment, compared case-sensitively,
     * picks the service or the order summary, and any other second segment falls back to the same
     * offline check as a bare link. For example, cabs/ordersummary/7 opens the order summary with
     * order_id 7, while cabs/OrderSummary opens CabsActivity.
     */
    private static IntentAction resolveCabsAction(Uri uri, List<String> pathSegments, Map<String, String> params) {
        IntentAction action;

        // A bare "cabs" link opens the main cabs screen, or the offline one when its "offline"
        // value parses to true, with all query parameters as extras.
        if (pathSegments.size() < 2) {
            action = DeepLinkIntents.newActionForClassWithExtras(uri,
                    Boolean.valueOf(params.get("offline")) ? OfflineCabsActivity.class : CabsActivity.class, params);
        } else if (CABS_ACTION_SERVICE_SEGMENT.equals(pathSegments.get(1))) {
            action = cabsActionServiceAction(uri, params);
        } else if (ORDER_SUMMARY_SEGMENT.equals(pathSegments.get(1))) {
            action = orderSummaryAction(uri, pathSegments);
        } else {
            // A missing or empty "offline" value, or any value that does not parse to true,
            // e.g. "false", opens CabsActivity; only "true" opens OfflineCabsActivity.
            String offlineString = params.get("offline");

            action = (TextUtils.isEmpty(offlineString) || !Boolean.valueOf(offlineString)) ?
                    DeepLinkIntents.newActionForClassWithExtras(uri, CabsActivity.class, params) :
                    DeepLinkIntents.newActionForClassWithExtras(uri, OfflineCabsActivity.class, params);
        }

        return action;
    }

    private static IntentAction upcomingRidesAction(Uri uri, Map<String, String> params) {
            return DeepLinkIntents.newActionForClassWithExtras(uri, UpcomingRidesActivity.class, params);
    }

    /**
     * Builds the order-summary action without query extras. A third segment, such as 42 in
     * x/orders/42, is parsed by Long.parseLong into the long extra order_id, and a non-numeric one
     * makes parseLong throw NumberFormatException.
     */
    private static IntentAction orderSummaryAction(Uri uri, List<String> pathSegments) {
        IntentAction action = DeepLinkIntents.newActionForClass(uri, CabsOrderSummaryActivity.class);

            if (pathSegments.size() >= 3) {
                action.putExtra("order_id", Long.parseLong(pathSegments.get(2)));
        }

        return action;
    }

    private static IntentAction cabsActionServiceAction(Uri uri, Map<String, String> params) {
        // Targets CabsActionService rather than an activity, with all query parameters as extras.
        return DeepLinkIntents.newServiceActionWithExtras(uri, CabsActionService.class, params);
    }
}
