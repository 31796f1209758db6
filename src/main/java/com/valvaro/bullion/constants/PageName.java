/*
 * An annotation type with no elements, used only to hold seven page-name string constants.
 */
package com.valvaro.bullion.constants;

public @interface PageName {

    String LANDING_PAGE = "landing";
    String LOCKER_PAGE = "locker";
    String USER_ORDERS_PAGE = "user_orders";
    String ADD_ADDRESS_PAGE = "add_address";
    String SERVICEABILITY_PAGE = "serviceability";
    String SELL_PAGE = "sell";
    String SAVE_INVOICE_PAGE = "save_invoice";
}
