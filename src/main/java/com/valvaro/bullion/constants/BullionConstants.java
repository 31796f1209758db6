/*
 * Gathers the string constants that bullion code shares, so every place that reads or writes a
 * value uses one spelling. Most values are lowercase words joined by underscores. A nested
 * interface holds the deep-link strings for the feature's entry screens.
 */
package com.valvaro.bullion.constants;

public class BullionConstants {

    /**
     * Each of these is a compile-time constant, so javac copies its value into every class that
     * uses it. Changing a value therefore means recompiling those callers, not only this class.
     */
    public static final String DELIVER_PRODUCT_DETAIL_DATA = "deliver_product_detail_data";

    public static final String AMOUNT_SECTION = "amount_section";

    public static final String QUANTITY_SECTION = "quantity_section";

    /**
     * BASE_PREFS, LANDING_PREFS, SELL_LANDING_PREFS and BOOKING_WINDOW_TIMER are the only values
     * here that start with bullion_.
     */
    public static final String BASE_PREFS = "bullion_base_prefs";

    public static final String CATEGORY_NAME = "category_name";

    public static final String LANDING_PREFS = "bullion_landing_base_prefs";

    public static final String TOOLBAR_TITLE = "toolbar_title";

    public static final String SELL_LANDING_PREFS = "bullion_sell_landing_base_prefs";

    public static final String LIVE_PRICE_TITLE = "live_price_title";

    public static final String LIVE_PRICE_INFO = "live_price_info";

    public static final String FARE_BREAKUP_LIST = "fare_breakup_list";

    public static final String CHECKOUT_REQUEST = "checkout_request";

    public static final String BOOKING_WINDOW_TIMER = "bullion_booking_window_timer";

    /**
     * The value is the key text ifsc_regex itself, not a regular expression.
     */
    public static final String IFSC_REGEX = "ifsc_regex";

    public static final String PAYMENT_TYPE = "payment_type";

    public static final String LISTING_REQUEST = "listing_request";

    public static final String PRODUCT_DETAIL_REQUEST = "product_detail_request";

    public static final String COMPANY_ID = "company_id";

    public static final String PRODUCT_ID = "product_id";

    /**
     * MINUS and PLUS hold the words minus and plus, not the symbols.
     */
    public static final String MINUS = "minus";

    public static final String PLUS = "plus";

    public static final String ADDRESS_LIST = "address_list";
    public static final String VENDOR_SOURCE = "vendor_source";
    public static final String ADD_ADDRESS_FLOW = "add_address_flow";
    public static final String DELIVERY_ADDRESS = "delivery_address";

    public static final String MODULE_NAME = "bullion";

    public static final String NOTIFICATION = "notification";

    public static final String SOURCE = "source";

    public static final String CATEGORY = "category";

    public static final String IMAGE = "image";

    /**
     * BUY, SELL and DELIVER equal the category values at the end of the first three deep links.
     * For example, the landing link plus CATEGORY_QUERY plus BUY gives BUY_DEEP_LINK.
     */
    public static final String BUY = "buy";
    public static final String SELL = "sell";
    public static final String DELIVER = "deliver";
    public static final String LOCKER = "locker";
    public static final String LANDING = "landing";
    public static final String ORDERS = "orders";
    public static final String COMING_SOON = "coming_soon";
    /**
     * ORDER_SUMMARY is spelled ordersummary with no underscore, so any match against it must use
     * that exact text.
     */
    public static final String ORDER_SUMMARY = "ordersummary";
    public static final String ORDER_REVIEW = "order_review";
    public static final String PRODUCT_DETAIL = "product_detail";

    /**
     * Interface fields are implicitly public static final, so these behave like the constants
     * above. Only the three landing links carry the category query.
     */
    public interface DeepLinks {
        String CATEGORY_QUERY = "?category=";
        String BUY_DEEP_LINK = "exampleapp://app.example/bullion/landing?category=buy";
        String SELL_DEEP_LINK = "exampleapp://app.example/bullion/landing?category=sell";
        String DELIVER_DEEP_LINK = "exampleapp://app.example/bullion/landing?category=deliver";
        /**
         * The locker, orders and coming-soon links use their own paths and have no category
         * parameter.
         */
        String LOCKER_DEEP_LINK = "exampleapp://app.example/bullion/locker";
        String ORDERS_DEEP_LINK = "exampleapp://app.example/bullion/orders";
        String COMING_SOON_DEEP_LINK = "exampleapp://app.example/bullion/coming_soon";
    }

    public static final String ORDER_CODE_ID = "order_code_id";
    public static final String ORDER_ID = "order_id";
    public static final String REMITTANCE_REFERENCE = "remittance_reference";
    public static final String PAYMENT_SESSION_EXPIRED = "payment_session_expired";
    public static final String USER_ORDERS_DATA = "user_orders_data";
    public static final String LOCKER_DATA = "locker_data";
    public static final String PARTNERSHIP_DATA = "partnership_data";
    public static final String LANDING_DATA = "landing_data";
    public static final String SELL_LANDING_DATA = "sell_landing_data";
    public static final String BANK_LISTING_DATA = "bank_listing_data";
    public static final String DELIVER_LANDING_DATA = "deliver_landing_data";

}
