/*
 * Upper-case brand name strings, followed by brand id strings made of single digits.
 */
package com.valvaro.food.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Restaurant brand constants
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RestaurantBrand {
    String zomato = "ZOMATO";
    String swiggy = "SWIGGY";
    String freshmenu = "FRESHMENU";
    String faasos = "FAASOS";
    String behrouz = "BEHROUZ";
    String foodpanda = "FOODPANDA";
    /**
     * The ids are held as digit strings, not ints, so "0" and 0 are different values.
     */
    String brandId0 = "0";
    String brandId1 = "1";
    String brandId2 = "2";
    String brandId3 = "3";
    String brandId4 = "4";
    String brandId4Alt = "4";
}
