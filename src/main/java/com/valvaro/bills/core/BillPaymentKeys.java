/*
 * Collects the bill-payment feature's constants: keys, deeplink URIs, a website URL, a contact
 * address, UI hints and default counts. Related names are grouped into nested classes and
 * interfaces by area. None of it holds state or runs logic. Code that writes a value and code that
 * reads it back must use the same constant so that both agree on the key.
 */
package com.valvaro.bills.core;

public class BillPaymentKeys {
    public static final String BILL_PAYMENT_FTUE = "bill_payment_ftue";
    public static final String COMPANY_ID = "company_id";
    public static final String AIRTEL_ACCOUNT_ID = "airtel_account_id";

    /**
     * ORDER_TYPE is camelCase, which is the same name the support deeplink below uses as its query
     * parameter.
     */
    public static final class OrderKeys{
        public static final String ORDER_TYPE = "orderType";
    }

    public static final class SupportDeeplinks{
        public static final String SUPPORT_LANDING_DEEPLINK = "payapp://payapp.example/customersupport/landing";
        /**
         * This is the same landing URI as SUPPORT_LANDING_DEEPLINK with an orderType query
         * parameter fixed in the string, so changing one URI does not update the other.
         */
        public static final String SUPPORT_ORDER_TYPE_DEEPLINK = "payapp://payapp.example/customersupport/landing?orderType=32";

    }

    /**
     * Interface fields are implicitly public static final, so RechargeKeys, FaqKeys and
     * CustomerSupportKeys hold constants just as the nested classes do.
     */
    public interface RechargeKeys{
        String RECHARGE_DEEPLINK = "payapp://payapp.example/recharge";

        String MOBILE = "mobile";
        String DTH = "dth";
        /**
         * Unlike MOBILE and DTH, this value starts with a capital letter, and String.equals is
         * case-sensitive, so it must be matched exactly as written.
         */
        String DATACARD = "Datacard";


        interface FaqKeys{
            String FAQ = "faq";
        }
    }

    public static final String BILL_DETAILS = "bill_details";
    public static final String BILL_ID = "bill_id";
    public static final String FROM_NOTIFICATION = "from_notification";
    public static final String COUPONS_LISTING_FRAGMENT = "coupons_listing_fragment";
    public static final String WEBSITE_URL="https://www.payapp.example";
    public static final int DEFAULT_SPAN_COUNT = 4;
    public static final String ORDER_DATA = "order_data";
    public static final String BILLER_ACCOUNT_ID = "Biller Account Id";
    public static final String BILL_FETCH_RESPONSE = "bill_fetch_response";

    public static final String ORDER_ID = "order_id";
    public static final String BILL_ORDER_DATA = "bill_order_data";
    /**
     * It holds the same string as BILL_ORDER_DATA, so both constants address one and the same key.
     */
    public static final String BILL_ORDER_DATA_LEGACY = "bill_order_data";
    public static final String CONVENIENCE_FEE_DIALOG = "convenience_fee_dialog";
    public static final String ACCOUNT_INFO_DIALOG = "account_info_dialog";
    public static final String LAUNCH_COUPONS = "launch_coupons";
    public static final String LAUNCH_CATEGORY_LANDING_SCREEN = "launch_category_landing_screen";
    public static final String COMMUNITY_EMAIL = "community@payapp.example";
    public static final String RECHARGE_PAYMENT_DONE = "RechargePaymentDone";
    /**
     * Declared long rather than int, so it assigns to long counters without a cast.
     */
    public static final long DEFAULT_RETRY_COUNT = 2;

    public static final String BILL_PAYMENT_REVIEW_SUSPICIOUS = "bill_payment_review_suspicious";
    public static final String REDIRECT_TO_LANDING = "redirect_to_landing";
    public static final String MANUAL_MODE="MANUAL";
    public static final String CLICK_TO_SELECT_HINT = "Click to select";


    public interface CustomerSupportKeys{
        String IS_CUSTOMER_SUPPORT_ENABLED = "isCustomerSupportEnabled";
    }



    public static final class ExpandKeys {
        public static final  String ORDER_EXPAND = "order_expand";
        public static final String PAID_VIA_EXPAND = "paid_via_expand";
        public static final String DELIVERY_ADD_EXPAND = "delievery_add_expand";
    }

    public static final String POSTPAID = "postpaid";
    public static final String BILL_PAYMENT_FTUE_DELETE_DIALOG = "biller_delete_dialog";
    public static final String BILL_PAYMENT_FTUE_APPLICATION_PROMO = "coupons_application_modify_dialog";
    public static final String BILLER_ID = "biller_id";
    public static final String HEADER_TEXT = "header_text";
    public static final String BILLER_SEARCH_HINT = "biller_search_hint";
    public  static final String BILLER_CATEGORY = "biller_category";
    public static final String BILLER_CATEGORY_DATA_PREF_FILE = "biller_category_data_pref_file";
    public static final String BILLER_CATEGORY_DATA = "biller_category_data";

}
