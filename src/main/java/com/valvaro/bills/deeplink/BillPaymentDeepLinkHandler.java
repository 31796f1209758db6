/*
 * Turns a parsed bills deep link into an IntentAction that opens one of the bills screens. The
 * screen is chosen from the second path segment, compared case-insensitively. The details, biller
 * and add targets read an id from the third segment, and only when the link has exactly three
 * segments. Any other segment count, an unknown segment or a bare single-segment link falls back
 * to the landing screen. The builders that pass extras create explicit intents against the
 * application context. Landing and order summary are built by DeepLinkIntents from the original
 * URL.
 */
package com.valvaro.bills.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.bills.activity.BillPaymentAddBillActivity;
import com.valvaro.bills.activity.BillPaymentBillDetailsActivity;
import com.valvaro.bills.activity.BillPaymentLandingActivity;
import com.valvaro.bills.activity.BillPaymentReviewActivity;
import com.valvaro.bills.activity.UserBillPaymentSummaryActivity;

import java.util.List;
import java.util.Map;

/**
 * Maps bills deep links to screens by their second path segment:
 * orderdetails, details/[billId], add/[companyId], biller/[billerId];
 * anything else opens the bills landing screen.
 */

public class BillPaymentDeepLinkHandler implements DeepLinkHandler {
    /**
     * Matched against a lower-cased segment, so these values must stay lower case; being
     * compile-time constants lets them serve as switch case labels.
     */
    private static final String detailsSegment      = "details";
    private static final String addSegment          = "add";
    private static final String airtelSegment       = "airtel";
    private static final String orderDetailsSegment = "orderdetails";
    private static final String billerSegment       = "biller";

    @Override
    public IntentAction getIntentAction(Uri url, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction action;
        // Segment 0 is the bills prefix itself, so a one-segment link is the bare bills link and
        // goes straight to landing.
        if (pathSegments != null && pathSegments.size() != 1) {
            switch (pathSegments.get(1).toLowerCase()) {
                case detailsSegment:
                    // Example: "bills/details/42" has three segments, so 42 is passed on as the
                    // bill id; "bills/details" or "bills/details/42/x" open landing instead.
                    if (pathSegments.size() == 3) {
                        action = createReviewAction(pathSegments);
                    } else {
                        action = createLandingAction(url);
                    }
                    break;
                case orderDetailsSegment:
                    action = createOrderDetailsAction(url);
                    break;
                case billerSegment:
                    if (pathSegments.size() == 3) {
                        action = createBillerAction(pathSegments, queryParams);
                    } else {
                        action = createLandingAction(url);
                    }
                    break;
                case addSegment:
                    if (pathSegments.size() == 3) {
                        action = createAddBillAction(pathSegments, queryParams);
                    } else {
                        action = createLandingAction(url);
                    }
                    break;
                default:
                    action = createLandingAction(url);
                    break;
            }
        } else {
            action = createLandingAction(url);
        }

        return action;
    }

    /**
     * Opens the landing screen on the biller named by segment 2 and forwards the header_text and
     * biller_search_hint query values; Map.get gives null for an absent key, so that extra is put
     * as null.
     */
    private IntentAction createBillerAction(List<String> pathSegments, Map<String, String> queryParams) {
        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), BillPaymentLandingActivity.class);
        intent.putExtra("biller_id", pathSegments.get(2));
        intent.putExtra("header_text", queryParams.get("header_text"));
        intent.putExtra("biller_search_hint", queryParams.get("biller_search_hint"));
        return new IntentAction(3, intent);
    }

    private static IntentAction createBillDetailsAction(List<String> pathSegments) {
        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), BillPaymentBillDetailsActivity.class);
        intent.putExtra("bill_id", pathSegments.get(2));
        return new IntentAction(3, intent);
    }

    /**
     * Details links end up here: the review screen receives segment 2 as bill_id.
     */
    private static IntentAction createReviewAction(List<String> pathSegments) {
        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), BillPaymentReviewActivity.class);
        intent.putExtra("bill_id", pathSegments.get(2));
        return new IntentAction(3, intent);
    }

    /**
     * Same shape as the biller action, but opens the add-bill screen keyed by company_id from
     * segment 2.
     */
    private static IntentAction createAddBillAction(List<String> pathSegments, Map<String, String> queryParams) {
        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), BillPaymentAddBillActivity.class);
        intent.putExtra("company_id", pathSegments.get(2));
        intent.putExtra("header_text", queryParams.get("header_text"));
        intent.putExtra("biller_search_hint", queryParams.get("biller_search_hint"));
        return new IntentAction(3, intent);
    }

    /**
     * No extras are added here; DeepLinkIntents builds the action from the URL and target class.
     */
    private static IntentAction createOrderDetailsAction(Uri url) {
        return DeepLinkIntents.newActionForClass(url, UserBillPaymentSummaryActivity.class);
    }

    private static IntentAction createLandingAction(Uri url) {
        return DeepLinkIntents.newActionForClass(url, BillPaymentLandingActivity.class);
    }
}
