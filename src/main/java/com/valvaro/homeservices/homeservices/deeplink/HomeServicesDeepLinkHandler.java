/*
 * Turns a deep link into an IntentAction that opens one of the home-services screens.
 * getIntentAction accepts only links whose first path segment is "homeservices" and hands them to
 * homeServicesAction. That method picks a screen by the second segment and calls a per-screen
 * helper. Each helper builds the action with DeepLinkIntents.newActionForClass and adds extras
 * from the query parameters. An unmatched first or second segment yields null instead of an
 * action.
 */
package com.valvaro.homeservices.homeservices.deeplink;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.IntentAction;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesAvailabilityActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesListActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesOrderReviewActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesOrderSummaryActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesSavedAddressActivity;

import java.util.List;
import java.util.Map;

/**
 * Ties this handler to HOME_SERVICES_PATH, the same constant getIntentAction matches as the first
 * path segment.
 */
@DeepLinkPaths(paths = HomeServicesDeepLinkHandler.HOME_SERVICES_PATH)
public class HomeServicesDeepLinkHandler  implements DeepLinkHandler {


  /**
   * Query-parameter names; addCommonExtras, listAction and availabilityAction reuse each name as
   * the extra key, so a parameter keeps its name in the intent.
   */
  public static final String ID_PARAM = "id";
  public static final String SCREEN_TYPE_PARAM = "screentype";
  public static final String TYPE_PARAM = "type";
  public static final String IS_LANDING_PARAM = "isLanding";
  public static final String SUPER_CATEGORY_ID_PARAM = "superCategoryId";

  /**
   * HOME_SERVICES_PATH is matched against the first segment and ORDER_SUMMARY_PATH against the
   * second; both are public, unlike the other second-segment names below.
   */
  public static final String HOME_SERVICES_PATH = "homeservices";
  public static final String ORDER_SUMMARY_PATH = "ordersummary";


  /**
   * Second-segment values that homeServicesAction maps to the list, availability, order-review and
   * saved-address screens.
   */
  private static final String LIST_PATH = "list";
  private static final String AVAILABILITY_PATH = "availability";
  private static final String ORDER_REVIEW_PATH = "orderreview";
  private static final String ADDRESS_PATH = "address";


  @Override
  public IntentAction getIntentAction(Uri uri, List<String> path, Map<String, String> params) {
    IntentAction ended;
    // Only the first segment is read here; the rest of the path is passed on whole so
    // homeServicesAction can read the second segment.
    switch (path.get(0)) {
      case HOME_SERVICES_PATH:
        ended = homeServicesAction(uri, path, params);
        break;
      default:
        ended = null;
    }
    return ended;
  }

  private IntentAction orderSummaryAction(Uri uri, List<String> path, Map<String, String> params) {

    return DeepLinkIntents.newActionForClass(uri, HomeServicesOrderSummaryActivity.class);
  }

  private static IntentAction homeServicesAction(Uri uri, List<String> path, Map<String, String> params) {
    IntentAction actions;
    // A path with only one segment returns null. An unknown second segment returns null.
    if (path.size() < 2) {
      return null;
    }
    // For example, homeservices/availability?id=7 reaches availabilityAction, and
    // homeservices/cart falls to the default and returns null.
    switch (path.get(1)) {
      case LIST_PATH:
        actions = listAction(uri, params);
        break;
      case AVAILABILITY_PATH:
        actions = availabilityAction(uri, params);
        break;
      case ORDER_REVIEW_PATH:
        actions = orderReviewAction(uri, params);
        break;
      case ADDRESS_PATH:
        actions = addressAction(uri,params);
        break;
      case ORDER_SUMMARY_PATH:
        // The order-summary action gets no extras: params is accepted but never read.
        actions = orderSummaryDeepLink(uri, params);
        break;
      default:
        actions = null;
    }
    return actions;
  }

  private static IntentAction orderSummaryDeepLink(Uri uri, Map<String, String> params) {
    return DeepLinkIntents.newActionForClass(
        uri, HomeServicesOrderSummaryActivity.class);
  }

  /**
   * For homeservices/list?id=5&screentype=grid, the action carries the id and screentype extras.
   * It then goes through putActionExtras along with the whole map.
   */
  private static IntentAction listAction(Uri uri, Map<String, String> params) {
    IntentAction action = DeepLinkIntents.newActionForClass(uri, HomeServicesListActivity.class);
    action = addCommonExtras(action, params);
    // Put without a containsKey check, so a link with no screentype still gets the key, with a
    // null value.
    action.putExtra(SCREEN_TYPE_PARAM, params.get(SCREEN_TYPE_PARAM));
    return DeepLinkIntents.putActionExtras(action, params);
  }

  /**
   * Copies each of the four known keys only when present, so a missing parameter adds no extra at
   * all. It returns the same action it was given.
   */
  private static IntentAction addCommonExtras(IntentAction action, Map<String, String> params) {
    if (params.containsKey(ID_PARAM)) {
      action.putExtra(ID_PARAM, params.get(ID_PARAM));
    }

    if (params.containsKey(TYPE_PARAM)) {
      action.putExtra(TYPE_PARAM, params.get(TYPE_PARAM));
    }

    if (params.containsKey(IS_LANDING_PARAM)) {
      action.putExtra(IS_LANDING_PARAM, params.get(IS_LANDING_PARAM));
    }

    if (params.containsKey(SUPER_CATEGORY_ID_PARAM)) {
      action.putExtra(SUPER_CATEGORY_ID_PARAM, params.get(SUPER_CATEGORY_ID_PARAM));
    }

    return action;
  }

  private static IntentAction availabilityAction(Uri uri, Map<String, String> params) {
    IntentAction action = DeepLinkIntents.newActionForClass(uri, HomeServicesAvailabilityActivity.class);
    // Unlike addCommonExtras, this runs even when id is absent, in which case Map.get gives null
    // as the extra.
    action.putExtra(ID_PARAM, params.get(ID_PARAM));
    return DeepLinkIntents.putActionExtras(action, params);
  }

  private static IntentAction orderReviewAction(Uri uri, Map<String, String> params) {
    // No parameters are copied here; the map reaches the activity only through putActionExtras.
    IntentAction action = DeepLinkIntents.newActionForClass(uri, HomeServicesOrderReviewActivity.class);
    return DeepLinkIntents.putActionExtras(action, params);
  }

  private static IntentAction addressAction(Uri uri, Map<String, String> params) {
    // Same pattern as orderReviewAction: nothing is copied explicitly, and the map goes only to
    // putActionExtras.
    IntentAction action = DeepLinkIntents.newActionForClass(uri, HomeServicesSavedAddressActivity.class);
    return DeepLinkIntents.putActionExtras(action, params);

  }
}
