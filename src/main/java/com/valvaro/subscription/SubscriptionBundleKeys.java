/*
 * Constant string keys for FTUE data, benefits-view data and an FTUE-shown flag.
 */
package com.valvaro.subscription;

public class SubscriptionBundleKeys {

    public static final String FTUE_DATA_KEY = "ftue_data";
    public static final String VIEW_BENEFITS_DATA_KEY = "view_benefits_data";
    public static final String IS_FTUE_SHOWN_KEY = "is_ftue_shown";

}
