/*
 * Gathers the event-name strings sent to analytics as constants of a source-retention annotation
 * type. Fields declared in an annotation type are implicitly public, static and final, so each one
 * is a compile-time String constant that is inlined wherever it is used. The SOURCE retention
 * means the annotation itself is dropped when it is applied. Each string value is the constant's
 * name in lower case. The names are grouped by feature: cash wallet, cabs, retry, flights, hotels,
 * recharge and subscription, bus, and food.
 */
package com.zalreto.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines list of all the events that have to be sent to analytics
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AnalyticsEventNames {
    /**
     * The string value is what gets recorded, not the constant's name. Renaming a constant only
     * affects source code, but editing a value changes the name of the event that is sent.
     */
    String VALVARO_CASH_PAYMENTS_PAGE_LANDED = "valvaro_cash_payments_page_landed";

    /**
     * Cab events follow the pattern cabs_ plus the action. The shown and not-shown names form a
     * pair, so a listing outcome can be reported either way.
     */
    String CABS_CABS_NOT_SHOWN = "cabs_cabs_not_shown";
    String CABS_CABS_SHOWN = "cabs_cabs_shown";
    String CABS_CAB_CLICKED = "cabs_cab_clicked";
    String CABS_COUPON_COUNTER_OPENED = "cabs_coupon_counter_opened";
    String CABS_BOOK_NOW_CLICKED = "cabs_book_now_clicked";
    String CABS_BOOK_WHEN_AVAILABLE_CLICKED = "cabs_book_when_available_clicked";
    
    /**
     * This is the one name outside any feature group, and it carries no feature prefix.
     */
    String RETRY_EXIT_REMINDER = "retry_exit_reminder";
    // Flight analytics
    String FLIGHTS_HOME_PAGE_SHOWN = "flights_home_page_shown";
    /**
     * These four names follow a booking from search through redirect and payment to success.
     */
    String FLIGHTS_SEARCH_REQUEST = "flights_search_request";
    String FLIGHTS_ON_REDIRECT = "flights_on_redirect";
    String FLIGHTS_PAYMENT_INITIATED = "flights_payment_initiated";
    String FLIGHTS_BOOKING_SUCCESS = "flights_booking_success";

    /**
     * There is one page-shown event for each step of the flight flow, from landing to confirm
     * booking, plus a click on the pay button.
     */
    String FLIGHTS_LANDING_PAGE_SHOWN = "flights_landing_page_shown";
    String FLIGHTS_COUPON_PAGE_SHOWN = "flights_coupon_page_shown";
    String FLIGHTS_LISTING_PAGE_SHOWN = "flights_listing_page_shown";
    String FLIGHTS_DETAILS_PAGE_SHOWN = "flights_details_page_shown";
    String FLIGHTS_FARE_PAGE_SHOWN = "flights_fare_page_shown";
    String FLIGHTS_TRAVELLERS_PAGE_SHOWN = "flights_travellers_page_shown";
    String FLIGHTS_CONFIRM_BOOKING_PAGE_SHOWN = "flights_confirm_booking_page_shown";
    String FLIGHTS_PAYSECURELY_CLICK = "flights_paysecurely_click";
    //hotel analytics

    String HOTELS_LANDING_LOCATION_ADDED = "hotels_landing_location_added";
    /**
     * Added and not added are paired, so both outcomes of the location step on the hotel landing
     * page can be counted.
     */
    String HOTELS_LANDING_LOCATION_NOT_ADDED = "hotels_landing_location_not_added";
    String HOTELS_LISTING_PAGE_SHOWN = "hotels_listing_page_shown";
    String HOTELS_DETAILS_PAGE_SHOWN = "hotels_details_page_shown";
    String HOTELS_ORDER_REVIEW_PAGE_SHOWN = "hotels_order_review_page_shown";


    //Recharge
    String RECHARGE_LANDING = "recharge_landing";
    /**
     * These sit under the Recharge group but use the subscription_ prefix, so analytics keeps them
     * separate from recharge_ events.
     */
    String SUBSCRIPTION_ORDER_REVIEW_OPENED = "subscription_order_review_opened";
    String SUBSCRIPTION_PAYMENT_LANDING_OPENED = "subscription_payment_landing_opened";

    //bus
    String BUS_TRAVELLER_DETAILS_PAGE_SHOWN = "bus_traveller_details_page_shown";
    /**
     * Bus events mirror the flight pattern: one page-shown name for each screen of the booking
     * flow.
     */
    String BUS_CONFIRM_BOOKING_PAGE_SHOWN = "bus_confirm_booking_page_shown";
    String BUS_LANDING_PAGE_SHOWN = "bus_landing_page_shown";
    String BUS_LISTING_PAGE_SHOWN = "bus_listing_page_shown";
    String BUS_SEAT_SELECTION_PAGE_SHOWN = "bus_seat_selection_page_shown";
    String BUS_CITY_POINTS_PAGE_SHOWN = "bus_city_points_page_shown";

    /**
     * The recharge group continues here after the bus group. These names all keep the recharge_
     * prefix.
     */
    String RECHARGE_MOBILE_NUMBER_ENTERED = "recharge_mobile_number_entered";
    String RECHARGE_DTH_NUMBER_ENTERED = "recharge_dth_number_entered";
    String RECHARGE_DTH_TAB_CLICKED = "recharge_dth_tab_clicked";
    String RECHARGE_LANDING_COUPON_OPENED = "recharge_landing_coupon_opened";
    String RECHARGE_ORDER_REVIEW_OPENED = "recharge_order_review_opened";
    String RECHARGE_PAYMENT_LANDING_OPENED = "recharge_payment_landing_opened";
    String RECHARGE_QUICKRECHARGE_CLICKED = "recharge_quickrecharge_clicked";

    //Food
    String FOOD_RESTAURANT_LISTING_LANDED = "food_restaurant_listing_landed";
    /**
     * Food names split into two kinds: _landed for page visits, and _clicked, _added or _removed
     * for actions on a page.
     */
    String FOOD_ITEM_LISTING_LANDED = "food_item_listing_landed";
    String FOOD_CART_PAGE_LANDED = "food_cart_page_landed";
    String FOOD_ORDER_REVIEW_LANDED = "food_order_review_landed";
    String FOOD_COUPON_CLICKED = "food_coupon_clicked";
    String FOOD_RESTAURANT_CARD_CLICKED = "food_restaurant_card_clicked";
    String FOOD_KITCHEN_CARD_CLICKED = "food_kitchen_card_clicked";
    String FOOD_FILTER_CLICKED = "food_filter_clicked";
    String FOOD_SEARCH_CLICKED = "food_search_clicked";
    String FOOD_HEADER_LOCATION_CLICKED = "food_header_location_clicked";
    String FOOD_HEADER_HELP_CLICKED = "food_header_help_clicked";
    String FOOD_CART_ITEM_ADDED = "food_cart_item_added";
    String FOOD_CHECKOUT_CLICKED = "food_checkout_clicked";
    String FOOD_CART_ITEM_REMOVED = "food_cart_item_removed";
    String FOOD_ORDER_REVIEW_COUPON_CLICKED = "food_order_review_coupon_clicked";
    String FOOD_ORDER_REVIEW_CTA_CLICKED = "food_order_review_cta_clicked";
    //Wallet events
    String VALVARO_CASH_ADDED_DENOMINATION = "valvaro_cash_added_denomination";
    /**
     * This pairs with VALVARO_CASH_PAYMENTS_PAGE_LANDED at the top of the file, which shares the
     * valvaro_cash_ prefix but is declared apart from this group.
     */
    String VALVARO_CASH_PROCEED_TO_PAY_CLICKED = "valvaro_cash_proceed_to_pay_clicked";
}
