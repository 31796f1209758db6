/*
 * Maps deal deep links to screens. getIntentAction reads the path segments and query parameters
 * and picks a builder by the second segment; each builder returns an IntentAction naming the
 * activity, dialog or service to open, plus its extras. Builders read extra segments from fixed
 * positions, parse some values as numbers and URL-decode others. Several builders fall back to the
 * landing screen when a required segment or url parameter is absent. Unknown types and links with
 * fewer than two segments also end on the landing screen at tab index 3.
 */
package com.valvaro.deals_v2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.StringUtils;
import com.valvaro.deals.DealsOrderReviewDeeplinkActivity;
import com.valvaro.deals.activities.CategoryPreferenceActivity;
import com.valvaro.deals.activities.DealLittleActivity;
import com.valvaro.deals.activities.DealPartnerWebviewActivity;
import com.valvaro.deals.activities.DealPreferencesListActivity;
import com.valvaro.deals.activities.DealSearchActivity;
import com.valvaro.deals.dialog.DealDialogOverChrome;
import com.valvaro.deals.dialog.DealFloatingOverlayV2;
import com.valvaro.deals.dialog.NearbuyAuthDialog;
import com.valvaro.deals_v2.activities.DealDetailActivity;
import com.valvaro.deals_v2.activities.DealListActivity;
import com.valvaro.deals_v2.activities.DealOnlineOfflineLandingActivity;
import com.valvaro.deals_v2.activities.DealPurchasedOffersActivity;
import com.valvaro.deals_v2.activities.DealSearchResultActivity;
import com.valvaro.deals_v2.activities.DealsOrderSummaryActivity;
import com.valvaro.deals_v2.activities.DealsOrderUpdateActivity;
import com.valvaro.deals_v2.dialogs.DealGenericDialog;
import com.valvaro.deals_v2.service.DealDetailService;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import modularity.web.WebFeedActivity;

/**
 * Handler class to process all deeplink that are pointed to deal scope.
 * Everything else is reverted to landing page.
 */
@DeepLinkPaths(paths = "deals")
public class DealsDeeplinkHandler implements DeepLinkHandler {
    /**
     * Second-segment values recognised by getIntentAction; each selects one builder below.
     */
    private static final String TYPE_PARTNER = "partner";
    private static final String TYPE_DIALOG = "dialog";
    private static final String TYPE_BROWSER = "browser";
    private static final String TYPE_PURCHASED = "purchased";
    private static final String TYPE_LANDING = "landing";
    private static final String TYPE_SEARCH_RESULT = "search_result";
    private static final String TYPE_OPEN_WITH_ANDROID_OS = "open_with_android_os";
    private static final String KEY_APP_PACKAGE_NAME = "appPackageName";

    public static final String TYPE_POPUP = "popup";
    public static final String KEY_CODE = "code";
    public static final String KEY_OVERLAY_TYPE = "overlay_type";
    public static final String VALUE_ONE = "1";
    public static final String VALUE_TWO = "2";

    public static final String TYPE_ORDER_SUMMARY = "ordersummary";
    public static final String TYPE_PREFS_LIST = "prefslist";
    public static final String TYPE_ORDER_UPDATE = "orderupdate";
    public static final String TYPE_DEAL_DETAIL_SERVICE = "dealdetailservice";
    public static final String TYPE_DEAL_DIALOG_OVER_CHROME = "dealdialogoverchrome";
    public static final String TYPE_DEAL_FLOATING_OVERLAY = "dealfloatingoverlay";
    public static final String TYPE_DEAL_FLOATING_OVERLAY_V2 = "dealfloatingoverlayv2";

    /**
     * TYPE_PREFERENCE is a second-segment value; TYPE_CATEGORY is the only third segment
     * buildPreferenceAction accepts.
     */
    private static final String TYPE_PREFERENCE = "preference";
    private static final String TYPE_STORE = "store";
    private static final String TYPE_CATEGORY = "category";
    private static final String SUBTYPE_CATEGORY = "category";

    private static final String KEY_URL = "url";
    private static final String TYPE_GENERIC = "generic";
    private static final String TYPE_GEOFENCE = "geofence";
    private static final String TYPE_OFFER = "offer";
    private static final String TYPE_SEARCH = "search";
    private static final String TYPE_ORDER_REVIEW = "orderreview";
    private static final String TYPE_TOP_STORES = "top_stores";
    private static final String TYPE_TOP_CATEGORIES = "top_categories";
    private static final String TYPE_LITTLE = "little";

    private static final String TAG = DealsDeeplinkHandler.class.getSimpleName();

    @Deprecated
    private static IntentAction buildLandingAction(Uri uri) {
        // Opens LandingActivity with tab_index 3; used by the default case and by builders that
        // lack a required segment or parameter.
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, LandingActivity.class);
        intentAction.putExtra("tab_index", 3);
        return intentAction;
    }

    private static IntentAction buildLandingActionWithParams(Uri uri, Map<String, String> params) {
        IntentAction intentAction;
        // Either branch yields LandingActivity with tab_index 3, and the params are not put on the
        // intent.
        if (params.size() > 0) {
            intentAction = DeepLinkIntents.newActionForClass(uri, LandingActivity.class);
            intentAction.putExtra("tab_index", 3);
        } else {
            intentAction = DeepLinkIntents.newActionForClass(uri, LandingActivity.class);
            intentAction.putExtra("tab_index", 3);
        }
        return intentAction;
    }

    @Override
    public IntentAction getIntentAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction;

        // paths holds the link's path segments; with none, or only one, the landing screen opens.
        int size = paths.size();
        if (size == 0) {
            intentAction = buildLandingAction(uri);
        } else if (size == 1) {
            intentAction = buildLandingActionWithParams(uri, params);
        } else {
            // The second segment picks the builder; for example, segments whose second entry is
            // 'offer' and third is '123' reach buildOfferAction and open DealDetailActivity with
            // offer_id '123'.
            String type = paths.get(1);

            // Matching is exact and case-sensitive, since a switch on a String uses equals.
            switch (type) {
                case TYPE_PREFERENCE:
                    intentAction = buildPreferenceAction(uri, paths, params);
                    break;
                case TYPE_GENERIC:
                    intentAction = buildGenericAction(uri, paths, params);
                    break;
                case TYPE_OFFER:
                    intentAction = buildOfferAction(uri, paths, params);
                    break;
                case TYPE_SEARCH:
                    intentAction = buildSearchAction(uri, paths, params);
                    break;
                case TYPE_ORDER_REVIEW:
                    intentAction = buildOrderReviewAction(uri, paths, params);
                    break;
                case TYPE_TOP_STORES:
                    intentAction = buildTopStoresAction(uri, paths, params);
                    break;
                case TYPE_TOP_CATEGORIES:
                    intentAction = buildTopCategoriesAction(uri, paths, params);
                    break;
                case TYPE_LITTLE:
                    intentAction = buildLittleAction(uri, paths, params);
                    break;
                case TYPE_PARTNER:
                    intentAction = buildPartnerAction(uri, paths, params);
                    break;
                case TYPE_DIALOG:
                    intentAction = buildDialogAction(uri, paths, params);
                    break;
                case TYPE_BROWSER:
                    intentAction = buildBrowserAction(uri, paths, params);
                    break;
                case TYPE_PURCHASED:
                    intentAction = buildPurchasedOffersAction(uri, paths, params);
                    break;
                case TYPE_LANDING:
                    intentAction = buildOnlineOfflineLandingAction(uri, paths, params);
                    break;
                case TYPE_SEARCH_RESULT:
                    intentAction = buildSearchResultAction(uri, paths, params);
                    break;
                case TYPE_ORDER_SUMMARY:
                    intentAction = buildOrderSummaryAction(uri, paths, params);
                    break;
                case TYPE_PREFS_LIST:
                    intentAction = buildPreferencesListAction(uri, paths, params);
                    break;
                case TYPE_ORDER_UPDATE:
                    intentAction = buildOrderUpdateAction(uri, paths, params);
                    break;
                case TYPE_DEAL_DETAIL_SERVICE:
                    intentAction = buildDetailServiceAction(uri, paths, params);
                    break;
                case TYPE_DEAL_DIALOG_OVER_CHROME:
                    intentAction = buildDialogOverChromeAction(uri, paths, params);
                    break;
                case TYPE_DEAL_FLOATING_OVERLAY:
                    intentAction = buildFloatingOverlayAction(uri, paths, params);
                    break;
                case TYPE_DEAL_FLOATING_OVERLAY_V2:
                    intentAction = buildFloatingOverlayV2Action(uri, paths, params);
                    break;
                // Any unrecognised type falls back to the landing screen rather than failing.
                default:
                    intentAction = buildLandingAction(uri);
                    break;
            }
        }
        return intentAction;

    }

    private static IntentAction buildFloatingOverlayV2Action(Uri uri, List<String> paths, Map<String, String> params) {
        // This and the other bare builders below ignore paths and params and set only the target
        // class.
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealFloatingOverlayV2.class);
        return intentAction;
    }

    private static IntentAction buildDialogOverChromeAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealDialogOverChrome.class);
        return intentAction;
    }

    /**
     * TYPE_DEAL_FLOATING_OVERLAY opens DealFloatingOverlayV2, the same target as the V2 type.
     */
    private static IntentAction buildFloatingOverlayAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealFloatingOverlayV2.class);
        return intentAction;
    }

    private static IntentAction buildDetailServiceAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealDetailService.class);
        return intentAction;
    }

    private static IntentAction buildOrderUpdateAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealsOrderUpdateActivity.class);
        // order_id is added only when present and not blank, and is parsed as a long, so '42'
        // becomes 42L; a non-numeric value makes Long.valueOf throw NumberFormatException.
        if (params.containsKey(DealHelper.ParamKeys.KEY_ORDER_ID) && !StringUtils.isBlank(params.get(DealHelper.ParamKeys.KEY_ORDER_ID)))
            intentAction.putExtra("order_id",
                    Long.valueOf(params.get(DealHelper.ParamKeys.KEY_ORDER_ID)).longValue());
        return intentAction;
    }

    private static IntentAction buildPreferencesListAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealPreferencesListActivity.class);
        return intentAction;
    }

    private static IntentAction buildOrderSummaryAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealsOrderSummaryActivity.class);
        // Same order_id handling as buildOrderUpdateAction.
        if (params.containsKey(DealHelper.ParamKeys.KEY_ORDER_ID) && !StringUtils.isBlank(params.get(DealHelper.ParamKeys.KEY_ORDER_ID)))
            intentAction.putExtra("order_id",
                    Long.valueOf(params.get(DealHelper.ParamKeys.KEY_ORDER_ID)).longValue());
        return intentAction;
    }

    private static IntentAction buildOnlineOfflineLandingAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealOnlineOfflineLandingActivity.class);
        // Needs a third segment, passed as the 'key' extra; all query parameters are then handed
        // to putActionExtras.
        intentAction.putExtra("key", paths.get(2));
        return DeepLinkIntents.putActionExtras(intentAction, params);
    }

    private static IntentAction buildPurchasedOffersAction(Uri uri, List<String> paths, Map<String, String> params) {
        // Opens the purchased offers list; no segment or parameter is read.
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealPurchasedOffersActivity.class);
        return intentAction;
    }

    private static IntentAction buildBrowserAction(Uri uri, List<String> paths, Map<String, String> params) {
        // Every parameter is folded into one value by buildQueryString and placed after url= in an
        // affiliate deep link resolved by DeepLinkRouter; the same parameters are then handed to
        // putActionExtras.
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("shopapp://shopapp/affiliate?url=" + buildQueryString(params));
        return DeepLinkIntents.putActionExtras(intentAction, params);
    }

    private static IntentAction buildDialogAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction;
        // Needs a third segment. One fixed value opens the auth dialog with the url and optional
        // offer_id URL-decoded; any other value opens DealGenericDialog.
        String type = paths.get(2);

        if ("nearbuy".equals(type)){
            intentAction = DeepLinkIntents.newActionForClass(uri, NearbuyAuthDialog.class);
            // The one-argument decode uses the platform default charset, so '%20' and '+' both
            // become a space.
            intentAction.putExtra(KEY_URL, URLDecoder.decode(params.get(KEY_URL)));

            if(params.get("offer_id") != null){
                intentAction.putExtra("offer_id", URLDecoder.decode(params.get("offer_id")));
            }
        }else{
            intentAction = DeepLinkIntents.newActionForClass(uri, DealGenericDialog.class);
            // Message, code and offer_id are copied as given, without the decoding done in the
            // auth-dialog branch.
            intentAction.putExtra("message", params.get("message"));
            intentAction.putExtra(KEY_CODE, params.get(KEY_CODE));
            if(params.get("offer_id") != null) {
                intentAction.putExtra("offer_id", params.get("offer_id"));
            }
        }
        return intentAction;
    }

    private static IntentAction buildPartnerAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealPartnerWebviewActivity.class);
        // The url query value is decoded before use, and the third segment becomes the partner's
        // 'name' extra.
        intentAction.putExtra(KEY_URL, URLDecoder.decode(params.get(KEY_URL)));
        intentAction.putExtra("name", paths.get(2));
        return intentAction;
    }

    private static IntentAction buildLittleAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealLittleActivity.class);
        // The third segment is passed unchanged as transaction_id.
        intentAction.putExtra("transaction_id", paths.get(2));
        return intentAction;
    }

    private static IntentAction buildTopStoresAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, WebFeedActivity.class);
        // The title is optional; the url extra is a fixed web feed address, so query parameters do
        // not change the page shown.
        if (params.get("title") != null)
            intentAction.putExtra("title", params.get("title"));
        intentAction.putExtra(KEY_URL, "https://api.shopapp.example/deals/deal_landing_webview/top_stores");
        return intentAction;
    }

    private static IntentAction buildTopCategoriesAction(Uri uri, List<String> paths, Map<String, String> params) {
        // Same as buildTopStoresAction, but with the categories feed address.
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, WebFeedActivity.class);
        if (params.get("title") != null)
            intentAction.putExtra("title", params.get("title"));
        intentAction.putExtra(KEY_URL, "https://api.shopapp.example/deals/deal_landing_webview/top_categories");
        return intentAction;
    }

    private static IntentAction buildOrderReviewAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealsOrderReviewDeeplinkActivity.class);
        // When order_id is present it is passed as a string and the path is not read. Otherwise
        // segments three and four must hold the offer id and an integer count, and an optional
        // fifth becomes save_value: '99.75' parses to 99.75 and is truncated to 99.
        if (params.get(DealHelper.ParamKeys.KEY_ORDER_ID) != null)
            intentAction.putExtra("order_id", params.get(DealHelper.ParamKeys.KEY_ORDER_ID));
        else {
            intentAction.putExtra("offer_id", paths.get(2));
            intentAction.putExtra("offer_count", Integer.valueOf(paths.get(3)));
            if (paths.size() > 4 && !TextUtils.isEmpty(paths.get(4)))
                intentAction.putExtra("save_value", (int)Float.parseFloat(paths.get(4)));
        }
        return intentAction;
    }

    private static IntentAction buildSearchAction(Uri uri, List<String> paths, Map<String, String> params) {
        // Opens the search screen with no extras; paths and params are ignored.
        return DeepLinkIntents.newActionForClass(uri, DealSearchActivity.class);
    }

    private static IntentAction buildOfferAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction = DeepLinkIntents.newActionForClass(uri, DealDetailActivity.class);
        // The third segment becomes offer_id as a string, for example '123'.
        intentAction.putExtra("offer_id", paths.get(2));
        return intentAction;
    }

    private static IntentAction buildGenericAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction;
        // Without a url query parameter, the link opens the landing screen instead of the list.
        if (!params.containsKey(KEY_URL)) {
            intentAction = buildLandingAction(uri);
        } else {
            intentAction = DeepLinkIntents.newActionForClass(uri, DealListActivity.class);
            // src and pageType are set explicitly, then the whole map goes to putActionExtras,
            // whose returned action replaces the one built here.
            if (params.containsKey("src")) {
                intentAction.putExtra("src", params.get("src"));
            }
            if (params.containsKey("pageType")) {
                intentAction.putExtra("pageType", params.get("pageType"));
            }
            intentAction = DeepLinkIntents.putActionExtras(intentAction, params);
        }
        return intentAction;
    }

    private static IntentAction buildSearchResultAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction;
        // Same url requirement as buildGenericAction; only the parameter map is passed on, through
        // putActionExtras.
        if (!params.containsKey(KEY_URL)) {
            intentAction = buildLandingAction(uri);
        } else {
            intentAction = DeepLinkIntents.newActionForClass(uri, DealSearchResultActivity.class);
            intentAction = DeepLinkIntents.putActionExtras(intentAction, params);
        }
        return intentAction;
    }

    private static IntentAction buildPreferenceAction(Uri uri, List<String> paths, Map<String, String> params) {
        IntentAction intentAction;
        // Needs a third segment: 'category' opens CategoryPreferenceActivity, and anything else,
        // or no third segment, opens the landing screen.
        if (paths.size() <= 2) {
            intentAction = buildLandingAction(uri);
        } else {
            String type = paths.get(2);
            switch (type) {
                case TYPE_CATEGORY:
                    intentAction = DeepLinkIntents.newActionForClass(uri, CategoryPreferenceActivity.class);
                    break;

                default:
                    intentAction = buildLandingAction(uri);
                    break;
            }
        }
        return intentAction;
    }

    private static Intent createIntent(Class<?> activity) {
        return new Intent(ZalretoApplication.getInstanceContext(), activity);
    }

    private static String buildQueryString(Map<String, String> params) {
        // Starts empty, so when params has no url key the result is only the '?'-prefixed list of
        // other parameters.
        String url = "";
        String queryParams = "";

        // Trace for params {url: p, ref: x}: url becomes 'p', queryParams becomes '&ref=x', and
        // since 'p' has no '?' the result is 'p?&ref=x'. Entry order follows the map's iteration
        // order, and a null value is encoded as the text 'null' through the + "" concatenation.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey().equals(KEY_URL)) {
                // The one-argument URLEncoder.encode uses the platform default charset and turns
                // spaces into '+'.
                url = URLEncoder.encode(entry.getValue() + "");
            } else {
                queryParams += ("&" + entry.getKey()
                        + "=" + URLEncoder.encode(entry.getValue() + ""));
            }
        }

        if (!TextUtils.isEmpty(queryParams)) {
            if (url.contains("?")) {
                url += queryParams;
            } else {
                url += ("?" + queryParams);
            }
        }

        return url;
    }

}
