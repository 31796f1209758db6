/*
 * Turns a recharge deep link into an IntentAction. getIntentAction inspects the path segments. A
 * missing or single-segment path opens the plain recharge screen, and a first segment of cart goes
 * to rechargeCartIntent. Otherwise the second segment picks mobile, dth, datacard, coupons, orders
 * or raise_issue, and any other value falls back to the plain screen. The mobile, dth and datacard
 * branches copy recognised query values into a RechargeRequest through buildPresetData and attach
 * it as the presetData extra. The orders and raise_issue branches pass the whole query map to
 * their screens through DeepLinkIntents.
 */
package com.valvaro.recharge.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;
import com.valvaro.recharge.activities.RechargeOrderDetailsActivity;
import com.valvaro.recharge.activity.transactions.recharge.RaiseRechargeIssueActivity;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;

import java.util.List;
import java.util.Map;

public class RechargeDeepLinkHandler implements DeepLinkHandler {

    private static final String MOBILE_TYPE = "mobile";
    private static final String DTH_TYPE = "dth";
    private static final String DATACARD_TYPE = "datacard";
    /**
     * Prepaid and postpaid are compared with the third path segment and then stored as
     * presetData.rechargeType.
     */
    private static final String PREPAID_TYPE = "prepaid";
    private static final String POSTPAID_TYPE = "postpaid";
    private static final String COUPONS_TYPE = "coupons";
    /**
     * The query keys read by buildPresetData; a key must match one of these exactly to be used.
     */
    private static final String NUMBER_KEY = "number";
    private static final String AMOUNT_KEY = "amount";
    private static final String OPERATOR_KEY = "operator";
    private static final String CIRCLE_KEY = "circle";
    private static final String OPERATOR_ID_KEY = "operatorId";
    private static final String CIRCLE_ID_KEY = "circleId";
    private static final String CATEGORY_ID_KEY = "categoryId";
    private static final String PRODUCT_ID_KEY = "productId";
    private static final String ORDERS_TYPE = "orders";
    private static final String RAISE_ISSUE_TYPE = "raise_issue";
    private static final String CART_TYPE = "cart";

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> uriData) {

        IntentAction intentAction;

        // This check also keeps the get(0) and get(1) calls below in range.
        if(pathSegments == null || pathSegments.size() < 2) {
            intentAction = rechargeDefaultIntent(uri);
        } else if (pathSegments.get(0).equalsIgnoreCase(CART_TYPE)) {
            intentAction = rechargeCartIntent(uri, pathSegments, uriData);
        } else {
            // The second segment is lowercased, so, for example, Mobile and DTH still match their
            // cases.
            switch (pathSegments.get(1).toLowerCase()) {
                case MOBILE_TYPE:
                    // mobileIntent and datacardIntent read index 2, so a two-segment path such as
                    // x/mobile is sent to the plain screen instead.
                    if(pathSegments.size() < 3) {
                        intentAction = rechargeDefaultIntent(uri);
                    } else {
                        intentAction = mobileIntent(uri, pathSegments, uriData);
                    }
                    break;
                case DTH_TYPE:
                    // DTH needs no third segment and opens the recharge screen directly with
                    // presets.
                    intentAction = dthIntent(uri, pathSegments, uriData);
                    break;
                case DATACARD_TYPE:
                    if(pathSegments.size() < 3) {
                        intentAction = rechargeDefaultIntent(uri);
                    } else {
                        intentAction = datacardIntent(uri, pathSegments, uriData);
                    }
                    break;
                case COUPONS_TYPE:
                    intentAction = rechargeDefaultIntent(uri);
                    // Coupons reuse the plain screen's action and only add flags to its intent.
                    intentAction.getIntent().putExtra("isDeepLink", true);
                    intentAction.getIntent().putExtra("showCoupons", true);
                    break;
                case ORDERS_TYPE:
                    intentAction = orderDetailsIntent(uri, uriData);
                    break;
                case RAISE_ISSUE_TYPE:
                    intentAction = raiseIssueIntent(uri, uriData);
                    break;
                default:
                    intentAction = rechargeDefaultIntent(uri);
                    break;

            }
        }

        return intentAction;

    }

    /**
     * Public, so other callers can reach it too. The intent is built up before the screen type is
     * known, and an unknown screen type discards it in favour of the plain screen.
     */
    public static IntentAction rechargeCartIntent(Uri uri, List<String> pathSegments, Map<String, String> uriData) {

        IntentAction intentAction;

        // the screen type is read from the third path segment
        if(pathSegments != null && pathSegments.size()>=3) {
            Intent intent = new Intent(ZalretoApplication.getInstanceContext(), RechargeActivityV2.class);
            intent.putExtra("isDeepLink", true);
            intent.putExtra("deepLinkType", "cartDeeplink");
            // orderId is copied for both the landing and order_review screens; no other query key
            // is carried.
            if(uriData.containsKey("orderId")) {
                intent.putExtra("orderId", uriData.get("orderId"));
            }
            switch (pathSegments.get(2).toLowerCase()) {
                case "landing":
                    intent.putExtra("screenType", "landing");
                    intentAction = new IntentAction(3, intent);
                    break;
                case "order_review":
                    intent.putExtra("screenType", "order_review");
                    intentAction = new IntentAction(3, intent);
                    break;
                // Any third segment other than landing or order_review, for example
                // cart/x/checkout, ends here, and orderId is lost.
                default:
                    intentAction = rechargeDefaultIntent(uri);
                    break;

            }
        } else {
            intentAction = rechargeDefaultIntent(uri);
        }

        return intentAction;

    }

    private static IntentAction datacardIntent(Uri uri, List<String> pathSegments, Map<String, String> uriData) {
        IntentAction intentAction;
        // A String switch is case-sensitive, so here, unlike the second segment, Prepaid would not
        // match and would fall to the default.
        switch (pathSegments.get(2)) {
            case PREPAID_TYPE:
                intentAction = datacardPlanIntent(uri, pathSegments, uriData, PREPAID_TYPE);
                break;
            case POSTPAID_TYPE:
                intentAction = datacardPlanIntent(uri, pathSegments, uriData, POSTPAID_TYPE);
                break;
            default:
                intentAction = rechargeDefaultIntent(uri);
                break;
        }
        return intentAction;
    }

    /*
    available presets: number, amount, circle, operator, circleId, operatorId, categoryId, productId
     */
    private static IntentAction dthIntent(Uri uri, List<String> pathSegments, Map<String, String> uriData) {
        // check for presets
        RechargeRequest presetData = RechargeDeepLinkHandler.buildPresetData(uriData);

        // uri and pathSegments are not used, and rechargeType is never assigned, so it stays
        // whatever RechargeRequest holds by default.
        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), RechargeActivityV2.class);
        intent.putExtra("presetData", presetData);
        intent.putExtra("isDeepLink", true);
        intent.putExtra("deepLinkType", DTH_TYPE);

        return new IntentAction(3, intent);
    }

    /*
    available presets: number, amount, circle, operator, circleId, operatorId, categoryId, productId
     */
    private static IntentAction datacardPlanIntent(Uri uri, List<String> pathSegments, Map<String, String> uriData, String planType) {
        // check for presets
        RechargeRequest presetData = RechargeDeepLinkHandler.buildPresetData(uriData);
        // The path segment alone fixes the plan type, because buildPresetData has no key that sets
        // rechargeType.
        presetData.rechargeType = planType;

        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), RechargeActivityV2.class);
        intent.putExtra("presetData", presetData);
        intent.putExtra("isDeepLink", true);
        intent.putExtra("deepLinkType", DATACARD_TYPE);

        return new IntentAction(3, intent);
    }

    private static IntentAction mobileIntent(Uri uri, List<String> pathSegments, Map<String, String> uriData) {
        IntentAction intentAction;
        switch (pathSegments.get(2)) {
            case PREPAID_TYPE:
                intentAction = mobilePlanIntent(uri, pathSegments, uriData, PREPAID_TYPE);
                break;
            case POSTPAID_TYPE:
                intentAction = mobilePlanIntent(uri, pathSegments, uriData, POSTPAID_TYPE);
                break;
            default:
                intentAction = rechargeDefaultIntent(uri);
                break;
        }
        return intentAction;
    }

    /*
    available presets: number, amount, circle, operator, circleId, operatorId, categoryId, productId
     */
    private static IntentAction mobilePlanIntent(Uri uri, List<String> pathSegments, Map<String, String> uriData, String planType) {
        // check for presets
        RechargeRequest presetData = RechargeDeepLinkHandler.buildPresetData(uriData);
        // For example, x/mobile/prepaid?amount=199 gives a preset with amount 199 and rechargeType
        // prepaid, sent with deepLinkType mobile.
        presetData.rechargeType = planType;

        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), RechargeActivityV2.class);
        intent.putExtra("presetData", presetData);
        intent.putExtra("isDeepLink", true);
        intent.putExtra("deepLinkType", MOBILE_TYPE);

        return new IntentAction(3, intent);
    }

    /**
     * Unlike the preset builders, this passes every query entry to the screen, unknown keys
     * included.
     */
    private static IntentAction orderDetailsIntent(Uri uri, Map<String, String> uriData) {
        return DeepLinkIntents.putActionExtras(
                DeepLinkIntents.newActionForClass(uri, RechargeOrderDetailsActivity.class),
                uriData
        );
    }

    private static IntentAction raiseIssueIntent(Uri uri, Map<String, String> uriData) {
        return DeepLinkIntents.putActionExtras(
                DeepLinkIntents.newActionForClass(uri, RaiseRechargeIssueActivity.class),
                uriData
        );
    }

    /**
     * Opens the recharge screen.
     */
    private static IntentAction rechargeDefaultIntent(Uri uri) {
        return DeepLinkIntents.newActionForClass(uri, RechargeActivityV2.class);
    }

    /**
     * Copies the recognised query keys into a RechargeRequest; unknown keys are ignored. The map
     * holds String values, so productId is parsed to an Integer; a value that is not a number is
     * ignored.
     */
    private static RechargeRequest buildPresetData(Map<String, String> uriData) {
        RechargeRequest presetData = new RechargeRequest();
        Object currentObject;
        // The keys are visited in the map's own order. Each key matches at most one case, so the
        // order does not change the result.
        for(String key: uriData.keySet()) {
            currentObject = uriData.get(key);
            switch (key) {
                case PRODUCT_ID_KEY:
                    try {
                        // For example, productId=42 sets 42, while productId=abc raises
                        // NumberFormatException and leaves the field unchanged.
                        presetData.productId = Integer.valueOf((String) currentObject);
                    } catch (NumberFormatException e) {
                        // leave the RechargeRequest default
                    }
                    break;
                case CATEGORY_ID_KEY:
                    presetData.categoryId = (String) currentObject;
                    break;
                case CIRCLE_ID_KEY:
                    presetData.circleId = (String) currentObject;
                    break;
                case OPERATOR_ID_KEY:
                    presetData.operatorId = (String) currentObject;
                    break;
                case CIRCLE_KEY:
                    presetData.circle = (String) currentObject;
                    break;
                case OPERATOR_KEY:
                    presetData.operator = (String) currentObject;
                    break;
                case AMOUNT_KEY:
                    presetData.amount = (String) currentObject;
                    break;
                case NUMBER_KEY:
                    presetData.mobileNumber = (String) currentObject;
                    break;
                // Keys not listed above, such as orderId, are dropped from the preset.
                default:
                    break;
            }
        }
        return presetData;
    }

}
