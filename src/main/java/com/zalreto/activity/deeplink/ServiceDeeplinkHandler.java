/*
 * Resolves service deep links by their second path segment, starting from a plain DeepLinkIntents
 * action for the Uri that is kept when no case applies. Recharge and bill payment links become
 * service actions for RechargeActionService or BillPaymentActionService, built with the query map.
 * Flash links go to NewsDeepLinkResolver. Cabs links either open a permission screen or are
 * resolved again through DeepLinkRouter as a cabs action URL that carries the encoded parameters.
 */
package com.zalreto.activity.deeplink;

import android.Manifest;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.IntermediatePermissionActivity;
import com.zalreto.permissions.PermissionUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.services.BillPaymentActionService;
import com.zalreto.utilities.notificationFramework.services.RechargeActionService;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class ServiceDeeplinkHandler implements DeepLinkHandler {

    private static final String BILL_PAYMENT = "bill_payment";

    private static final String RECHARGE = "recharge";

    private static final String RECHARGE_TYPE_POSTPAID = "postpaid";

    private static final String RECHARGE_TYPE = "recharge_type";

    private static final String FLASH = "flash";

    private static final String CABS_ACTION_URL = "garmefen://garmefen/cabs/cabs_action_service?url=";

    @NonNull
    @Override
    public IntentAction getIntentAction(@NonNull Uri uri, @NonNull List<String> pathSegments,
                                        @NonNull Map<String, String> queryParams) {
        IntentAction intent;
        if (pathSegments.size() == 1) {
            intent = DeepLinkIntents.newAction(uri);
        } else {
            intent = DeepLinkIntents.newAction(uri);
            // Matched case-sensitively, so a segment such as Recharge keeps the plain action.
            switch (pathSegments.get(1)) {
                case RECHARGE:
                    // With a third segment, only "postpaid" (in any case) switches to the recharge
                    // service, after first writing recharge_type=postpaid into the caller's query
                    // map; e.g. recharge/prepaid keeps the plain action. Exactly two segments
                    // always start the service.
                    if (pathSegments.size() > 2) {
                        String rechargeType = pathSegments.get(2);
                        if (!TextUtils.isEmpty(rechargeType) && rechargeType.equalsIgnoreCase(RECHARGE_TYPE_POSTPAID)) {
                            queryParams.put(RECHARGE_TYPE, RECHARGE_TYPE_POSTPAID);
                            intent = DeepLinkIntents.newServiceActionWithExtras(uri, RechargeActionService.class, queryParams);
                            break;
                        }
                    } else {
                        intent = DeepLinkIntents.newServiceActionWithExtras(uri, RechargeActionService.class, queryParams);
                    }
                    break;
                case BILL_PAYMENT:
                    intent = DeepLinkIntents.newServiceActionWithExtras(uri, BillPaymentActionService.class, queryParams);
                    break;
                case FLASH:
                    intent = NewsDeepLinkResolver.resolveNewsAction(uri, pathSegments, queryParams);
                    break;
                case "cabs":
                    // A cabs link that passes isCabsDeeplink while CALL_PHONE is not granted goes
                    // to IntermediatePermissionActivity, which gets the full original link under
                    // call_deep_link_key. All other cabs links take the re-resolution path.
                    if (AppUtils.isCabsDeeplink(uri.toString())) {
                        if (!PermissionUtils.isGranted(ZalretoApplication.getInstanceContext(), Manifest.permission.CALL_PHONE)) {
                            intent = DeepLinkIntents.newActionForClassWithExtras(uri, IntermediatePermissionActivity.class, queryParams);
                            intent.putExtra("call_deep_link_key", uri.toString());
                        } else {
                            // The query map is flattened by AppUtils.buildUrlWithParams and
                            // URL-encoded as the url parameter of the cabs action link. That link
                            // is resolved again from the router's entry point, and the same query
                            // map is then put onto the resulting action.
                            intent = DeepLinkIntents.putActionExtras(DeepLinkRouter.resolveUrlIntent(CABS_ACTION_URL
                                    + URLEncoder.encode(AppUtils.buildUrlWithParams(queryParams))), queryParams);
                        }
                    } else {
                        intent = DeepLinkIntents.putActionExtras(DeepLinkRouter.resolveUrlIntent(CABS_ACTION_URL
                                + URLEncoder.encode(AppUtils.buildUrlWithParams(queryParams))), queryParams);
                    }
                    break;
            }
        }
        return intent;
    }

}
