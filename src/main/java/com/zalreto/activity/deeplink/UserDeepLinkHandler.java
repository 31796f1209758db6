/*
 * Resolves user-area deep links to an IntentAction by their second path segment, compared in lower
 * case. Most cases target an app activity directly through DeepLinkIntents, often passing the
 * query map. Several others rewrite the link into a fixed internal garmefen URL and resolve it
 * again through DeepLinkRouter, so their final target depends on the router's own mapping. A
 * subscription link is dispatched by reflection to a handler class registered for that segment.
 * Links with no second segment, or an unknown one, open LandingActivity.
 */
package com.zalreto.activity.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.AuditActivity;
import com.zalreto.activity.user.AddNewAddressActivity;
import com.zalreto.activity.user.UserAddressListActivity;
import com.zalreto.activity.user.UserConnectedAccountsActivity;
import com.zalreto.activity.user.UserProfileActivity;
import com.zalreto.datacard.activities.AccessibilityTutorialActivity;
import com.zalreto.datacard.usage.DataCardAlerts;
import com.zalreto.landing.LandingActivity;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValvaroCashManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import modularity.web.WebFeedActivity;

public class UserDeepLinkHandler implements DeepLinkHandler {
    private static final String TAG = UserDeepLinkHandler.class.getSimpleName();

    private static final String PROFILE = "profile";

    private static final String CUSTOMISE_HOME = "customise_home";

    private static final String ACCOUNTS = "accounts";

    private static final String NOTIFICATION = "notification";

    private static final String ADDRESS = "address";

    private static final String ADD = "add";

    private static final String RECOMMENDED_PLANS = "recommended_plans";

    private static final String DATA_CARD_DETAILS = "data_card_details";

    private static final String DATA_CARD_FEED = "data_card_feed";

    private static final String DATA_CARD_QUICK_RECHARGE = "data_card_quick_recharge";

    private static final String ACCESSIBILITY_PERMISSION = "accessibility_permission";

    private static final String TRANSACTIONS = "transactions";

    private static final String ORDERS = "orders";

    private static final String WALLETS = "wallets";

    private static final String DEAL_PREFERENCE = "deal_preference";

    private static final String SMS_PREFERENCE = "sms_preference";

    private static final String ADD_VALVARO_CASH = "add_valvaro_cash";

    private static final String CASH = "cash";

    private static final String UPGRADE_VALVARO_CASH = "upgrade_valvaro_cash";

    private static final String SUBSCRIPTION = "subscription";

    private static final String EDIT = "edit";

    /**
     * Fallback for bare user links, for unknown sections, and for the add_valvaro_cash case when
     * its banner check fails.
     */
    private static IntentAction defaultIntent(Uri uri) {
        return DeepLinkIntents.newActionForClass(uri, LandingActivity.class);
    }

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;

        // A null list or a lone user segment has nothing to switch on, so it goes straight to the
        // landing screen.
        if (pathSegments == null || pathSegments.size() == 1) {
            intentAction = defaultIntent(uri);
        } else {
            // Matching uses the lower-cased section name, e.g. user/Wallets reaches walletIntent;
            // deeper segments are left to each helper to read.
            switch (pathSegments.get(1).toLowerCase()) {
                case CASH:
                    intentAction = auditIntent(uri, pathSegments, queryParams);
                    break;
                case PROFILE:
                    intentAction = profileIntent(uri, pathSegments, queryParams);
                    break;
                case CUSTOMISE_HOME:
                    intentAction = customiseHomeIntent(uri, pathSegments, queryParams);
                    break;
                case ACCOUNTS:
                    intentAction = connectedAccountsIntent(uri, pathSegments, queryParams);
                    break;
                case NOTIFICATION:
                    intentAction = notificationIntent(uri, pathSegments, queryParams);
                    break;
                case ADDRESS:
                    intentAction = addressIntent(uri, pathSegments, queryParams);
                    break;
                // Orders and transactions share one target, with the full segment list and the
                // query map handed to TransactionDeepLinkHandler.
                case ORDERS:
                case TRANSACTIONS:
                    intentAction = ordersIntent(uri, pathSegments, queryParams);
                    break;
                case RECOMMENDED_PLANS:
                    intentAction = recommendedPlansIntent(uri, pathSegments, queryParams);
                    break;
                case DATA_CARD_DETAILS:
                    intentAction = dataCardDetailsIntent(uri, pathSegments, queryParams);
                    break;
                case DATA_CARD_QUICK_RECHARGE:
                    intentAction = rechargeIntent(uri);
                    break;
                case DATA_CARD_FEED:
                    intentAction = dataCardFeedIntent(uri, pathSegments, queryParams);
                    break;
                case ACCESSIBILITY_PERMISSION:
                    intentAction = accessibilityIntent(uri, pathSegments, queryParams);
                    break;
                case DEAL_PREFERENCE:
                    intentAction = dealPreferenceIntent(uri, pathSegments, queryParams);
                    break;
                case WALLETS:
                    intentAction = walletIntent(uri, pathSegments, queryParams);
                    break;
                case SMS_PREFERENCE:
                    intentAction = smsPreferenceIntent(uri, pathSegments);
                    break;
                // The add-cash screen opens only while ValvaroCashManager.shouldShowBanner() is
                // true; otherwise the link lands on LandingActivity like an unknown section.
                case ADD_VALVARO_CASH:
                    if (ValvaroCashManager.shouldShowBanner()) {
                        intentAction = addValvaroCashIntent(uri, pathSegments, queryParams);
                    } else {
                        intentAction = defaultIntent(uri);
                    }
                    break;
                case UPGRADE_VALVARO_CASH:
                    intentAction = valvaroCashUpgradeIntent(uri, pathSegments, queryParams);
                    break;
                case SUBSCRIPTION:
                    intentAction = getUserDeepLink(uri, pathSegments, queryParams);
                    break;
                default:
                    intentAction = defaultIntent(uri);
            }
        }
        return intentAction;
    }

    /**
     * Looks up the handler class by the second segment, not the first as
     * DeepLinkRouter.routeToHandler does, so user/subscription resolves the class registered under
     * "subscription". The handler is created with its no-argument constructor and receives the
     * unchanged segments and query map. The five reflective exceptions are logged and give null,
     * which DeepLinkRouter.resolveIntent then replaces with the default action; other runtime
     * exceptions are not caught here.
     */
    public static IntentAction getUserDeepLink(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {

        Object handler;
        try {
            Class<?> intentActionClass = Class.forName(DeepLinkHandlerRegistry.handlersByType.get(pathSegments.get(1).toLowerCase()));
            handler = intentActionClass.newInstance();
            Method getIntentMethod = intentActionClass.getDeclaredMethod("getIntentAction",
                    Uri.class, List.class, Map.class);
            return (IntentAction) getIntentMethod.invoke(handler, uri, pathSegments, queryParams);

        } catch (ClassNotFoundException exception) {
            Logger.log(TAG, (Object) exception);
        } catch (IllegalAccessException exception) {
            Logger.log(TAG, (Object) exception);
        } catch (InstantiationException exception) {
            Logger.log(TAG, (Object) exception);
        } catch (InvocationTargetException exception) {
            Logger.log(TAG, (Object) exception);
        } catch (NoSuchMethodException exception) {
            Logger.log(TAG, (Object) exception);
        }

        return null;

    }

    /**
     * The upgrade screen opens with the query map and without the banner check that gates the
     * add-cash screen.
     */
    private static IntentAction valvaroCashUpgradeIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, ValvaroCashUpgradeActivity.class, queryParams);
    }

    /**
     * Whatever the incoming path or query, resolves the fixed feed/smspreference link through the
     * router.
     */
    private static IntentAction smsPreferenceIntent(Uri uri, List<String> pathSegments) {
        return DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/smspreference");
    }

    /**
     * Both branches resolve the wallet_center link. Only with at least four segments are the third
     * and fourth added as extras: e.g. user/wallets/7/19 gives wallet_id "7" and mcgId "19", while
     * user/wallets/7 adds neither.
     */
    private static IntentAction walletIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;
        if (pathSegments.size() >= 4) {

            intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/wallet_center");
            intentAction.putExtra("wallet_id", pathSegments.get(2));
            intentAction.putExtra("mcgId", pathSegments.get(3));

        } else {
            intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/wallet_center");
        }
        return intentAction;
    }

    /**
     * Opens AddValvaroCashActivity with the query map; reached only after the banner check in
     * getIntentAction passes.
     */
    private static IntentAction addValvaroCashIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, AddValvaroCashActivity.class, queryParams);
    }

    /**
     * Quick recharge from the data card drops the original query and resolves the plain recharge
     * link instead.
     */
    private static IntentAction rechargeIntent(Uri uri) {
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/recharge");
        return intentAction;
    }

    /**
     * Opens WebFeedActivity with the query map and a url extra built from the server base URL plus
     * /feed/datacard.
     */
    private static IntentAction dataCardDetailsIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkIntents.newActionForClassWithExtras(uri, WebFeedActivity.class, queryParams);
        intentAction.putExtra("url", ZalretoApplication.getInstance().getServerURL() + "/feed/datacard");
        return intentAction;

    }

    /**
     * Opens the same web screen as the data card details, but its url extra comes from
     * DataCardAlerts.getRecommendedPlansUrl().
     */
    private static IntentAction recommendedPlansIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkIntents.newActionForClassWithExtras(uri, WebFeedActivity.class, queryParams);
        intentAction.putExtra("url", DataCardAlerts.getRecommendedPlansUrl());
        return intentAction;
    }

    /**
     * The data card feed opens LandingActivity with the query map, unlike defaultIntent, which
     * passes none.
     */
    private static IntentAction dataCardFeedIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, LandingActivity.class, queryParams);
    }

    /**
     * The accessibility tutorial screen is built with the query map.
     */
    private static IntentAction accessibilityIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, AccessibilityTutorialActivity.class, queryParams);
    }

    /**
     * The cash section of the user area resolves to AuditActivity.
     */
    private static IntentAction auditIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, AuditActivity.class, queryParams);
    }

    /**
     * A bare profile link, or any third segment other than edit, opens UserProfileActivity with
     * profile_type 2. The link user/profile/edit instead resolves the onboarding editprofile link
     * again. Every branch sets FLAG_ACTIVITY_SINGLE_TOP on the action.
     */
    private static IntentAction profileIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {

        IntentAction intentAction;
        if (pathSegments.size() == 2) {
            intentAction = DeepLinkIntents.newActionForClass(uri, UserProfileActivity.class);
            intentAction.putExtra("profile_type", 2);
            intentAction.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {

            // Lower-cased, so user/profile/EDIT also reaches the edit screen.
            switch (pathSegments.get(2).toLowerCase()) {
                case EDIT:
                    intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/onboarding/editprofile");
                    intentAction.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                default:
                    intentAction = DeepLinkIntents.newActionForClass(uri, UserProfileActivity.class);
                    intentAction.putExtra("profile_type", 2);
                    intentAction.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

        }

        return intentAction;
    }


    private static IntentAction ordersIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {

        return TransactionDeepLinkHandler.resolveTransactionAction(uri, pathSegments, queryParams);
    }

    private static IntentAction addressIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction;
        if (pathSegments.size() == 2) {
            intentAction = addressListIntent(uri);
        } else {
            // Unlike the profile sub-path, this match is case-sensitive: only "add" opens
            // AddNewAddressActivity, and anything else, including "ADD", shows the address list.
            switch (pathSegments.get(2)) {
                case ADD:
                    intentAction = DeepLinkIntents.newActionForClass(uri, AddNewAddressActivity.class);
                    break;
                default:
                    intentAction = addressListIntent(uri);
            }
        }

        return intentAction;
    }


    /**
     * Shared by the bare address link and by every unrecognised address sub-path.
     */
    private static IntentAction addressListIntent(Uri uri) {
        return DeepLinkIntents.newActionForClass(uri, UserAddressListActivity.class);
    }

    /**
     * The connected accounts screen is built with the query map.
     */
    private static IntentAction connectedAccountsIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        return DeepLinkIntents.newActionForClassWithExtras(uri, UserConnectedAccountsActivity.class, queryParams);
    }

    /**
     * The customise-home, notification and deal-preference links each set aside their own query
     * and resolve a fixed internal link through the router.
     */
    private static IntentAction customiseHomeIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/feedpreference");
        return intentAction;
    }

    private static IntentAction notificationIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/notificationpreference");
        return intentAction;
    }

    private static IntentAction dealPreferenceIntent(Uri uri, List<String> pathSegments, Map<String, String> queryParams) {
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/prefslist");
        return intentAction;
    }

}
