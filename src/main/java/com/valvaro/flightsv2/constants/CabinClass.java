/*
 * Single-letter cabin class codes; the annotation is kept only in source.
 */
package com.valvaro.flightsv2.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CabinClass {
    String CABIN_ECONOMY = "E";
    String CABIN_BUSINESS = "B";
    String CABIN_PREMIUM = "P";
}
