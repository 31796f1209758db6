/*
 * Holds string keys and int limits as static final fields of a plain class, so compile-time
 * constants are inlined into every class that reads them.
 */
package com.valvaro.food.keys;

public class IntentKeys {

    public static final String latitude = "latitude";

    public static final String longitude = "longitude";

    public static final String restaurantId = "restaurant_id";

    public static final String orderId = "order_id";

    public static final String couponStatus = "coupon_status";

    public static final String pageLoadStatus = "page_load_status";

    /**
     * pageLoad and pageLoadStatus are distinct keys, as are success and failure.
     */
    public static final String pageLoad = "page_load";

    public static final String success = "success";

    public static final String failure = "failure";

    /**
     * The single int code here, set to 100.
     */
    public static final int requestCode = 100;

    public static final String closePrefKey = "close_pref_key";

    /**
     * Four int limits, from five down to one, each equal to the number in its name.
     */
    public static final int limitFive = 5;

    public static final int limitThree = 3;

    public static final int limitTwo  = 2;

    public static final int limitOne = 1;

    public static final String customizeFragment = "customize_fragment";
}
