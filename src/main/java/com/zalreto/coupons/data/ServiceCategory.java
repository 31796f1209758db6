/*
 * String constants for service categories under a source-retained annotation, so the annotation
 * itself is dropped at compile time while each constant stays usable, for example as
 * ServiceCategory.FOOD.
 */
package com.zalreto.coupons.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ServiceCategory {
    String RECHARGE = "recharge";
    String UTILITY = "utility";
    String DEALS = "deals";
    String FOOD = "food";
    String TRANSIT = "transit";
    String VALVARO_WALLET = "valvaro_wallet";
    String HOMESERVICES = "homeservices";
    String HOTELS = "hotels";
    String FLIGHTS = "flights";
    String BUS = "bus";
    String SUBSCRIPTION = "subscription";
    String OUTSTATION = "outstation";
    String BULLION = "bullion";
}
