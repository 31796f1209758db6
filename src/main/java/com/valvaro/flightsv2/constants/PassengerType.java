/*
 * Passenger type labels for adult, child and infant; the annotation is source-only.
 */
package com.valvaro.flightsv2.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PassengerType {
    String PASSENGER_ADULT = "Adult";
    String PASSENGER_CHILD = "Child";
    String PASSENGER_INFANT = "Infant";
}
