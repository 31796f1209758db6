/*
 * Holds the recharge feature's shared keys, codes and endpoints as compile-time constants, grouped
 * into nested holders. It also has three mutable static fields (baseUrl, apiUrl, isStaging) that
 * the static initializer derives from the application's server URL. Loading the class reads that
 * URL first and then runs the static block, so the first touch of any member here depends on the
 * application instance. The nested classes and interfaces only group related constants and keep no
 * state.
 */
package com.valvaro.recharge.core;

import com.zalreto.ZalretoApplication;

public class RechargeConstants {

    /**
     * Holds the same value as RECHARGE_TYPE_PARAM, but the two are separate constants, so editing
     * one leaves the other unchanged.
     */
    public static final String RECHARGE_TYPE_KEY = "recharge_type";
    public static final String IS_FIRST_TIME_USER_KEY = "isFirstTimeUser";

    public static final String RECHARGE_FTUE_ENABLED_KEY = "recharge_ftue_enabled";

    /**
     * POSTPAID_TYPE, POSTPAID_CATEGORY and CategoryType.POSTPAID all hold "postpaid" as
     * independent constants; a change to one is not picked up by the others.
     */
    public static final String POSTPAID_TYPE = "postpaid";
    public static final String BSNL_OPERATOR = "bsnl";
    public static final String PLAN_TYPE_KEY = "planType";
    public static final String NOTE_TEXT_KEY = "noteText";
    public static final String AIRTEL_OPERATOR = "airtel";
    public static final String LOOP_OPERATOR = "loop";

    public static final String AV_USER_KEY = "av_user_key";

    public static final String PRODUCT_ID_KEY = "product_id";
    /**
     * Same value as amountKey further down; the two are separate constants.
     */
    public static final String AMOUNT_PARAM = "amount";
    public static final String RECHARGE_TYPE_PARAM = "recharge_type";
    public static final String IN_APP_NOTIFICATION_FILE = "in_ap_notification.json";
    public static final String ORDER_DATA_KEY = "order_data";

    public static final String SELECTED_OPERATOR_ID_KEY = "selected_operator_id";
    public static final String MOBILE_NUMBER_KEY = "Mobile_Number";
    public static final String MOBILE_OPERATOR_KEY = "Mobile_Operator";
    public static final String ORDER_ID_KEY = "order_id";

    /**
     * Bare integer codes whose meaning lives with the code that reads them; CODE_TWO to CODE_FOUR
     * are declared further down.
     */
    public static final int CODE_ONE = 1;
    public static final int CODE_NINE = 9;
    public static final int CODE_TEN = 10;

    public static final String DTH_ACCOUNT_NO_KEY = "dth_account_no";
    public static final String DTH_OPERATOR_KEY = "DTH_Operator";
    public static final String CIRCLE_KEY = "Circle";
    public static final String DATACARD_NUMBER_KEY = "datacard_number";
    public static final String TEXT_KEY = "text";
    public static final String COUPONS_LISTING_FRAGMENT_TAG = "coupons_listing_fragment";
    public static final String COUPONS_ERROR_DIALOG_TAG = "coupons_error_dialog";

    public static final String PREPAID_CATEGORY = "prepaid";
    public static final String POSTPAID_CATEGORY = "postpaid";

    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;

    public static final String COUPON_SOURCE_KEY = "couponSource";
    public static final String SUCCESS_STATUS = "SUCCESS";

    public static final String LAUNCH_COUPONS_KEY = "launch_coupons";
    public static final String LAUNCH_CATEGORY_LANDING_KEY = "launch_category_landing_screen";

    public static final String MERGE_PAYMENTS_KEY = "merge_payments";
    public static final String FAQ_KEY = "faq";
    public static final String REQUEST_PARAM_KEY = "requestParam";
    public static final String DATA_KEY = "data";
    public static final String ID_KEY = "id";
    public static final String DATACARD_QUICK_RECHARGE_DEEPLINK = "myapp://myapp.example/user/data_card_quick_recharge";
    public static final String RECHARGE_PAYMENT_DONE_EVENT = "RechargePaymentDone";
    public static final String COMMUNITY_EMAIL = "community@myapp.example";

    private static final String API_PATH_V4 = "/mobileapp/v4";
    public static final String hostUrlPattern = "[(https)(http)(ftp)]:\\/{2}(www\\.){0,1}\\w*\\.myapp.example/[\\w\\.]*";
    public static final String hostBaseUrl = "https://www.myapp.example";
    /**
     * Declared as long, so comparing it with an int counter widens the counter rather than
     * narrowing this value.
     */
    public static final long retryLimit = 2;
    /**
     * Matches ConfigKeys.OPERATOR_ID_PARAM and ConfigKeys.CIRCLE_ID_PARAM in value; the snake_case
     * operatorIdField and circleIdField below are different keys.
     */
    public static final String OPERATOR_ID_KEY = "operatorId";
    public static final String CIRCLE_ID_KEY = "circleId";
    public static final String categoryKey = "category";
    public static final String requestCodeKey = "requestCode";
    public static final String fromNotificationKey = "from_notification";
    public static final String launchedFromDeepLinkKey = "launched_from_deferred_deepling";
    public static final String launchBrowsePlanKey = "launch_browse_plan";
    public static final String talktimeKey = "talktime";
    public static final String validityKey = "validity";
    public static final String planDescKey = "plan_desc";
    public static final String positionKey = "positionOfItem";
    public static final String nameEditTimeStampKey = "rechargeNameEditTimeStamp";
    public static final String imageUrlKey = "image_url";
    public static final String isSignupIncentiveKey = "is_signup_incentive";
    public static final String dthType = "dth";
    /**
     * Snake_case form, distinct from OPERATOR_ID_KEY ("operatorId"); any lookup must use whichever
     * spelling the data actually carries.
     */
    public static final String operatorIdField = "operator_id";
    public static final String amountKey = "amount";
    public static final String circleIdField = "circle_id";
    public static final String mobileTypeKey = "mobile_type";
    /**
     * Read during class initialisation, so ZalretoApplication.getInstance() must already return the
     * application before any constant here is first touched. Otherwise initialisation fails, and
     * the class stays unusable for the life of the process.
     */
    private static final String serverUrl = ZalretoApplication.getInstance().getServerURL();


    /**
     * Public and non-final, so any class can reassign them after loading; their load-time values
     * come only from the static block below.
     */
    public static String baseUrl;
    public static String apiUrl;
    public static boolean isStaging = false;

    static {
        // Static initializers run in textual order, so serverUrl is already set when this block
        // reads it. Moving the block above that field declaration would be an illegal forward
        // reference and would not compile.
        baseUrl = serverUrl;
        apiUrl = serverUrl;
        // One branch uses a fixed staging host for both URLs and sets isStaging to true. The other
        // uses serverUrl and sets isStaging to false. Both branches assign all three fields, so
        // the result does not depend on the assignments just above.
        if ("".contains("staging")) {
            baseUrl = "https://sdk01.myapp.example";
            apiUrl = "https://sdk01.myapp.example";
            isStaging = true;
        } else {
            baseUrl = serverUrl;
            apiUrl = serverUrl;
            isStaging = false;
        }
    }

    /**
     * FlagValues is a non-static inner class, but ONE is a compile-time constant, so it is read as
     * RechargeConstants.FlagValues.ONE without any instance.
     */
    public final class FlagValues {
        public static final int ONE = 1;
    }

    /**
     * Interface fields are implicitly public static final, so these behave like the constants in
     * the static nested classes.
     */
    public interface PreferenceKeys {
        String USER_DONE_RECHARGE_TRANSACTION = "userDoneRechargeTransaction";
        String IS_CUSTOMER_SUPPORT_ENABLED = "isCustomerSupportEnabled";
    }

    public static final class DeepLinkKeys {
        public static final String ORDER_ID = "orderId";
        public static final String SCREEN_TYPE = "screenType";
        public static final String LANDING_SCREEN = "landing";
        public static final String ORDER_REVIEW_SCREEN = "order_review";
        public static final String IS_DEEP_LINK = "isDeepLink";
        public static final String DEEP_LINK_TYPE = "deepLinkType";
        public static final String PRESET_DATA = "presetData";
        public static final String CART_DEEPLINK = "cartDeeplink";
        public static final String SHOW_COUPONS = "showCoupons";

    }

    public static final class AutoApplyKeys {
        public static final String IS_AUTO_APPLY = "isAutoApply";
    }

    public static final class ConfigKeys {
        public static final String BLINKING_DOT_DATA_KEY = "recharge_blinking_dot_data";
        public static final String BACK_BUTTON_DIALOG_DATA_KEY = "recharge_back_button_dialog_data";
        public static final String BLINKING_DOT_CACHE_TTL_KEY = "recharge_blinking_dot_data_cache_ttl";
        public static final String CONFIGURATION_DATA_KEY = "recharge_configuration_data";
        /**
         * The product is computed in int and then widened: 1000*60*60*24 = 86,400,000 ms per day,
         * times 15 = 1,296,000,000. That is below Integer.MAX_VALUE (2,147,483,647). At 25 days or
         * more, the int product would overflow before widening unless one factor is made long.
         */
        public static final long CONFIG_CACHE_TTL = 1000 * 60 * 60 * 24 * 15; // 15 day in ms
        public static final String NUMBER_KEY = "number";
        public static final String SUB_CATEGORY_KEY = "subCategory";
        public static final String OPERATOR_ID_PARAM = "operatorId";
        public static final String CIRCLE_ID_PARAM = "circleId";
        public static final String ORDER_ID_PARAM = "orderId";
        public static final String CONFIG_FILE_NAME = "recharge_config.json";
        public static final String DTH_FTUE_DOT_SHOWN_KEY = "dth_ftue_blinking_dot_shown";
    }

    public static final class DataKeys {
        public static final String DATA = "data";
    }

    public static final class ModuleKeys {
        public static final String RECHARGE = "recharge";
    }

    public static final class ExpandKeys {
        public static final String ORDER_EXPAND = "order_expand";
        public static final String PAID_VIA_EXPAND = "paid_via_expand";
        public static final String DELIVERY_ADD_EXPAND = "delievery_add_expand";
    }

    public static final class SupportLinks {
        public static final String CUSTOMER_SUPPORT_LANDING = "myapp://myapp.example/customersupport/landing?orderType=1";
    }

    public interface RequestCodes {
        int REQUEST_CODE = 2003;
    }

    /**
     * Values are matched exactly and differ in case: DATACARD is "Datacard" while the others are
     * lowercase, so equals() against a lowercased input will not match it.
     */
    public interface CategoryType {
        String MOBILE = "mobile";
        String DTH = "dth";
        String POSTPAID = "postpaid";
        String DATACARD = "Datacard";

        interface FaqType {
            /**
             * Holds the same value as the top-level FAQ_KEY.
             */
            String FAQ = "faq";
        }
    }
    public interface DthProviders{
        // DTH provider names (tata sky, airtel digital tv, dish tv, etc.)
        String RELIANCE_BIG_TV = "reliance big tv";
        String DISH_TV = "dish tv";
        String SUN_DIRECT = "sun direct";
        String TATA_SKY = "tata sky";
        String AIRTEL_DIGITAL_TV = "airtel digital tv";
        String VIDEOCON_D2H = "videocon d2h";

    }

    public static final class InputLimits {
        public static final int MIN_LENGTH = 0;
        public static final int MAX_LENGTH = 16;
    }
}
