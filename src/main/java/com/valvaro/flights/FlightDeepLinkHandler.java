/*
 * Maps "flights" deep-link URIs whose second path segment is "orders" or "ordersummary" to an
 * action that opens the order details screen. Any other URI gives null. getIntentAction picks the
 * route from the segment at index 1. buildOrderDetailsIntent builds the action and adds a numeric
 * order id from the segment at index 2 when there is one.
 */
package com.valvaro.flights;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.flightsv2.activity.FlightsOrderDetailsActivity;

import java.util.List;
import java.util.Map;

@DeepLinkPaths(paths = "flights")
public class FlightDeepLinkHandler implements DeepLinkHandler {
    public static final String SEARCH_PATH = "search";
    public static final String BOOKING_PATH = "booking";

    private static final String NEW_SEARCH_ACTION = "ACTION_NEW_FLIGHT_SEARCH";
    private static final String ORDERS_PATH = "orders";
    private static final String ORDER_SUMMARY_PATH = "ordersummary";

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = null;

        // Index 1 holds the route name. With one segment or fewer, or a name that matches no case,
        // intentAction stays null and null is returned.
        if (pathSegments.size() > 1) {
            switch (pathSegments.get(1)) {
                case ORDER_SUMMARY_PATH:
                case ORDERS_PATH:
                    intentAction = buildOrderDetailsIntent(uri, pathSegments, queryParams);
                    break;
            }
        }
        return intentAction;
    }

    private static IntentAction buildOrderDetailsIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        // With only two segments the action is returned without an order_id extra.
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, FlightsOrderDetailsActivity.class);

        // check and add order id if present.
        if (pathSegments.size() >= 3) {
            // A non-numeric third segment yields no intent; for
            // example "flights/orders/123" passes order id 123L.
            try {
                intentAction.putExtra("order_id", Long.parseLong(pathSegments.get(2)));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return intentAction;
    }
}
