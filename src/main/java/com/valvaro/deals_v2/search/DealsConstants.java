/*
 * Shared constant values for the deals search screens: a timeout, map and payload key names,
 * deep-link URIs, fragment and dialog tags, and millisecond durations. The two nested classes
 * group the customer-support link and a dialog tag.
 */
package com.valvaro.deals_v2.search;

public class DealsConstants {
    public static final long TIMEOUT_SECONDS = 60;
    public static final String ZERO_VALUE = "0";

    public static final String API_VERSION_V3 = "v3";

    public static final String CHECKBOX_TYPE = "checkbox";
    public static final String BUTTON_GROUP_TYPE = "button_group";

    public static final String OFFER_ID_KEY = "offer_id";
    /**
     * Keys are matched as exact strings, so this capitalized form must stay exactly as written.
     */
    public static final String COUPON_CODE_KEY = "Coupon_Code";
    public static final String URL_KEY = "url";
    public static final String OFFER_TITLE_KEY = "offer_title";
    public static final String OFFER_COUNT_KEY = "offer_count";
    public static final String SAVE_VALUE_KEY = "save_value";
    public static final String VOUCHER_LIST_KEY = "voucher_list";
    public static final String LAT_KEY = "lat";
    public static final String LON_KEY = "lon";
    public static final String SEARCH_KEY = "search";
    public static final String FETCH_COUNT_KEY = "fetchCount";

    public static final String OFFER_DEEP_LINK_PREFIX = "dealsapp://dealsapp.example/deals/offer/";
    public static final String SEARCH_DEEP_LINK = "dealsapp://dealsapp.example/deals/search";
    public static final String GENERIC_DIALOG_DEEP_LINK = "dealsapp://dealsapp.example/deals/dialog/generic";
    public static final String SEARCH_RESULT_URL_PREFIX = "dealsapp://dealsapp.example/deals/search_result?url=";
    /**
     * This extends SEARCH_RESULT_URL_PREFIX with a fixed v4 search path as the start of the url
     * query value, so callers append only the rest of that path.
     */
    public static final String SEARCH_RESULT_V4_URL_PREFIX = "dealsapp://dealsapp.example/deals/search_result?url=/deals-new/v4/offer/search/";

    public static final String DEAL_LANDING_WEBVIEW_PATH = "/deals/deal_landing_webview/";
    public static final String ORDER_CANCEL_DIALOG_TAG = "deals_order_cancel_dialog";
    public static final String SORT_BOTTOM_SHEET_TAG = "deals_sort_bottomsheet";
    public static final String FILTER_FRAGMENT_TAG = "deals_filter_fragment";
    public static final String HIDDEN_FILTER_DIALOG_TAG = "deals__hidden_filter_dialog";
    /**
     * The product is computed in int arithmetic before widening to long; 86,400,000 fits in an
     * int, and the hour value below is 3,600,000.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;

    public static final class CustomerSupportConstants {
        public static final String CUSTOMER_SUPPORT_DEEP_LINK = "dealsapp://dealsapp.example/customersupport/landing?orderType=31";
    }

    public static final class DealsDialogConstants {
        public static final String INVALID_LOCATION_DIALOG_TAG = "dialog_invalid_loction";
    }

}
