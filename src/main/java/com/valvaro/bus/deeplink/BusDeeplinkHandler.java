package com.valvaro.bus.deeplink;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.bus.activities.BusETicketActivity;
import com.valvaro.bus.activities.BusLandingActivity;
import com.valvaro.bus.activities.BusOrderDetailsActivity;
import com.valvaro.bus.mvp.activities.BusBookingsActivity;

import java.util.List;
import java.util.Map;

/**
 * Handles the links registered under "bus": the bus home, "bus/order_details", "bus/bookings"
 * and "bus/ticket"; the link's query parameters go along as extras.
 */
@DeepLinkPaths(paths = "bus")
public class BusDeeplinkHandler implements DeepLinkHandler {

    private static final String ORDER_DETAILS_SEGMENT = "order_details";
    private static final String BOOKINGS_SEGMENT = "bookings";
    private static final String TICKET_SEGMENT = "ticket";

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> params) {
        String screen = pathSegments.size() > 1 ? pathSegments.get(1) : "";
        switch (screen) {
            case ORDER_DETAILS_SEGMENT:
                return DeepLinkIntents.newActionForClassWithExtras(uri, BusOrderDetailsActivity.class, params);
            case BOOKINGS_SEGMENT:
                return DeepLinkIntents.newActionForClassWithExtras(uri, BusBookingsActivity.class, params);
            case TICKET_SEGMENT:
                return DeepLinkIntents.newActionForClassWithExtras(uri, BusETicketActivity.class, params);
            default:
                return DeepLinkIntents.newActionForClassWithExtras(uri, BusLandingActivity.class, params);
        }
    }
}
