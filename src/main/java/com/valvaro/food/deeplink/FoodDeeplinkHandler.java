/*
 * Maps food deep links to intent actions for the food screens. getIntentAction accepts the first
 * path segment ordering or food, hands both to resolveFoodAction, and returns null for any other
 * segment. resolveFoodAction picks a screen by the second segment. It falls back to the restaurant
 * listing when there is no second segment, when the segment is unknown, or when a specific screen
 * lacks the extras it needs. The item listing, cart and order paths copy chosen query values into
 * named extras, and decodeOrRaw decodes some of them.
 */
package com.valvaro.food.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.food.FoodCouponActivity;
import com.valvaro.food.FoodSuspiciousActivity;
import com.valvaro.food.UserFoodTransactionsContactActivity;
import com.valvaro.food.activity.FoodCartActivity;
import com.valvaro.food.activity.FoodItemListingActivity;
import com.valvaro.food.activity.FoodOrderDetailsActivity;
import com.valvaro.food.activity.FoodRestaurantListingActivity;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.views.FoodpandaSpecialPartnerFlow;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

@DeepLinkPaths(paths = "food")
public class FoodDeeplinkHandler implements DeepLinkHandler {
    private static final String LANDING_PATH = "landing";
    private static final String LIST_PATH = "list";
    private static final String SLOTS_PATH = "slots";
    private static final String FAQ_PATH = "faq";
    private static final String HELP_PATH = "help";
    private static final String CART_PATH = "cart";
    private static final String ORDER_PATH = "order";
    private static final String ITEM_LISTING_PATH = "itemlisting";
    private static final String LAT_PARAM = "lat";
    private static final String URL_PARAM = "url";
    private static final String TITLE_PARAM = "title";
    private static final String LON_PARAM = "lon";
    private static final String SRC_PARAM = "src";
    private static final String ID_PARAM = "id";
    private static final String LOC_PARAM = "loc";
    private static final String BACK_ACTION_PARAM = "back_action";
    private static final String ORDER_DETAILS_PATH = "orderdetails";
    private static final String SUSPICIOUS_PATH = "suspicious";
    private static final String COUPON_PATH = "coupon";

    @Override
    public IntentAction getIntentAction(Uri data, List<String> deeplinkPathSegments, Map<String, String> extras) {
        String segment = deeplinkPathSegments.get(0);
        IntentAction action = null;
        switch (segment) {
            case "ordering":
                action = resolveFoodAction(data, deeplinkPathSegments, extras);
                break;

            case "food":
                action = resolveFoodAction(data, deeplinkPathSegments, extras);
                break;

        }
        return action;
    }

    private static IntentAction resolveFoodAction(Uri data, List<String> deeplinkPathSegments, Map<String, String> extras) {
        IntentAction action;
        // A link with only its first segment, such as food, opens the restaurant listing with all
        // extras.
        if (deeplinkPathSegments.size() < 2) {
            action = DeepLinkIntents.newActionForClassWithExtras(data, FoodRestaurantListingActivity.class, extras);
        } else {
            String subSegment = deeplinkPathSegments.get(1);
            switch (subSegment) {
                case LIST_PATH:
                case LANDING_PATH:
                case FAQ_PATH:
                case SLOTS_PATH:
                    action = DeepLinkIntents.newActionForClassWithExtras(data, FoodRestaurantListingActivity.class, extras);
                    break;

                case ITEM_LISTING_PATH:

                    // Each branch below needs at least four keys, so fewer extras always open the
                    // listing; for example lat, lon and src alone do.
                    if (extras.size() < 4)
                        action = DeepLinkIntents.newActionForClassWithExtras(data, FoodRestaurantListingActivity.class, extras);
                    else {
                        // The partner flow needs url, title, lat, lon and src. Title and url are
                        // decoded, and lat, lon and src are put under latitude, longitude and
                        // foodOrderSource.
                        if (extras.containsKey(URL_PARAM) && extras.containsKey(TITLE_PARAM) && extras.containsKey(LAT_PARAM) && extras.containsKey
                                (LON_PARAM) && extras.containsKey(SRC_PARAM)) {
                            action = DeepLinkIntents.newActionForClass(data, FoodpandaSpecialPartnerFlow.class);
                            action.putExtra(TITLE_PARAM, decodeOrRaw(extras.get(TITLE_PARAM)));
                            action.putExtra(URL_PARAM, decodeOrRaw(extras.get(URL_PARAM)));
                            action.putExtra("latitude", extras.get(LAT_PARAM));
                            action.putExtra("longitude", extras.get(LON_PARAM));
                            action.putExtra("foodOrderSource", extras.get(SRC_PARAM));
                        } else if (extras.containsKey(LAT_PARAM) && extras.containsKey(LON_PARAM) && extras.containsKey(SRC_PARAM)
                                && extras.containsKey(ID_PARAM)) {
                            // Reached with lat, lon, src and id when a partner key is missing;
                            // title and url are passed undecoded and are null when absent from the
                            // extras.
                            action = DeepLinkIntents.newActionForClass(data, FoodItemListingActivity.class);
                            action.putExtra(TITLE_PARAM, extras.get(TITLE_PARAM));
                            action.putExtra(URL_PARAM, extras.get(URL_PARAM));
                            action.putExtra("latitude", extras.get(LAT_PARAM));
                            action.putExtra("longitude", extras.get(LON_PARAM));
                            action.putExtra("foodOrderSource", extras.get(SRC_PARAM));
                            // loc is decoded and added only when present and non-empty.
                            if(extras.containsKey(LOC_PARAM) && !TextUtils.isEmpty(extras.get(LOC_PARAM)))
                                action.putExtra(LOC_PARAM, decodeOrRaw(extras.get(LOC_PARAM)));
                        } else {
                            action = DeepLinkIntents.newActionForClassWithExtras(data, FoodRestaurantListingActivity.class, extras);
                        }
                    }
                    break;
                case CART_PATH:
                    // The cart screen opens only when the shared cart has items; otherwise the
                    // link goes to the restaurant listing.
                    if(FoodCart.getInstance().hasItems()) {
                        action = DeepLinkIntents.newActionForClassWithExtras(data, FoodCartActivity.class, extras);
                        if(extras.containsKey(BACK_ACTION_PARAM))
                            action.putExtra(BACK_ACTION_PARAM, extras.get(BACK_ACTION_PARAM));
                    }
                    else
                        action = DeepLinkIntents.newActionForClassWithExtras(data, FoodRestaurantListingActivity.class, extras);
                    break;
                case ORDER_PATH:
                    if(FoodCart.getInstance().hasItems()) {
                        // Same as the cart path, with an extra order flag set to true.
                        action = DeepLinkIntents.newActionForClassWithExtras(data, FoodCartActivity.class, extras);
                        action.putExtra("order", true);
                        if(extras.containsKey(BACK_ACTION_PARAM))
                            action.putExtra(BACK_ACTION_PARAM, extras.get(BACK_ACTION_PARAM));
                    }
                    else
                        action = DeepLinkIntents.newActionForClassWithExtras(data, FoodRestaurantListingActivity.class, extras);
                    break;

                case HELP_PATH :
                    // Help opens without the link's extras.
                    action = DeepLinkIntents.newActionForClass(data, UserFoodTransactionsContactActivity.class);
                    break;
                case ORDER_DETAILS_PATH:
                    action = DeepLinkIntents.newActionForClassWithExtras(data, FoodOrderDetailsActivity.class, extras);
                    break;

                case SUSPICIOUS_PATH:
                    action = DeepLinkIntents.newActionForClassWithExtras(data, FoodSuspiciousActivity.class, extras);
                    break;

                case COUPON_PATH:
                    action = DeepLinkIntents.newActionForClassWithExtras(data, FoodCouponActivity.class, extras);
                    break;

                default:
                    // Any unrecognised second segment opens the restaurant listing with all
                    // extras.
                    action = DeepLinkIntents.newActionForClassWithExtras(data, FoodRestaurantListingActivity.class, extras);
                    break;

            }
        }
        return action;
    }

    // A value that is not valid percent-encoding, such as "50% off", is passed on as received.
    private static String decodeOrRaw(String value) {
        try {
            // The one-argument URLDecoder.decode also turns each + into a space, so "a%20b+c"
            // becomes "a b c".
            return URLDecoder.decode(value);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
