/*
 * Holds the event name used to announce a fare update.
 */
package com.valvaro.flightsv2.constants;

public @interface FareUpdateEvent {
    String FARE_UPDATED_EVENT = "FARE_UPDATED";
}
