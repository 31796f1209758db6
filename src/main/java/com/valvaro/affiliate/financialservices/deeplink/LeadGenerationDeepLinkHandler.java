/*
 * Turns a deep link whose first path segment is finservices into an action that opens
 * FinancialServicesListActivity. Up to four known query parameters are copied onto the action as
 * string extras, and then DeepLinkIntents.putActionExtras is applied with the same query map. Any
 * other first segment gives no action.
 */
package com.valvaro.affiliate.financialservices.deeplink;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.affiliate.financialservices.activities.FinancialServicesListActivity;

import java.util.List;
import java.util.Map;

public class LeadGenerationDeepLinkHandler implements DeepLinkHandler {
    /**
     * These public keys name both the query parameters read from the link and the extras written
     * on the action, so the activity reads them under the same names.
     */
    public static final String ID_KEY = "id";
    public static final String SCREEN_TYPE_KEY = "screentype";
    public static final String TYPE_KEY = "type";
    public static final String IS_LANDING_KEY = "isLanding";
    public static final String SUPER_CATEGORY_ID_KEY = "superCategoryId";


    static final String FINSERVICES_KEY = "finservices";
    private static final String LIST_KEY = "list";
    private static final String AVAILABILITY_KEY = "availability";
    private static final String ORDER_REVIEW_KEY = "orderreview";
    private static final String ADDRESS_KEY = "address";

    @Override
    public IntentAction getIntentAction(Uri data, List<String> segments, Map<String, String> qMap) {

        IntentAction action = null;

        // An empty segment list throws IndexOutOfBoundsException here, and a null first segment
        // throws NullPointerException from the string switch; any other value falls through and
        // null is returned.
        switch (segments.get(0)) {
            case FINSERVICES_KEY:
                action = buildAction(data, qMap);
                break;
        }

        return action;
    }

    private static IntentAction buildAction(Uri data, Map<String, String> qMap) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(data, FinancialServicesListActivity.class);
        return DeepLinkIntents.putActionExtras(addExtras(intentAction, qMap), qMap);
    }

    private static IntentAction addExtras(IntentAction intentAction, Map<String, String> qMap) {

        // Each key is copied only when present, so absent parameters add no extra; for example
        // ?id=7&type=loan yields only the id and type extras.
        if(qMap.containsKey(ID_KEY)) {
            intentAction.putExtra(ID_KEY, qMap.get(ID_KEY));
        }
        if(qMap.containsKey(TYPE_KEY)) {
            intentAction.putExtra(TYPE_KEY, qMap.get(TYPE_KEY));
        }
        if(qMap.containsKey(IS_LANDING_KEY)) {
            intentAction.putExtra(IS_LANDING_KEY, qMap.get(IS_LANDING_KEY));
        }
        if(qMap.containsKey(SUPER_CATEGORY_ID_KEY)) {
            intentAction.putExtra(SUPER_CATEGORY_ID_KEY, qMap.get(SUPER_CATEGORY_ID_KEY));
        }
        return intentAction;
    }
}
