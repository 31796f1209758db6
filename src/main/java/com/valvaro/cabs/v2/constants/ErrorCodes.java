/*
 * Error-code strings, kept as implicitly static annotation constants.
 */
package com.valvaro.cabs.v2.constants;

public @interface ErrorCodes {
    String invalidAccessToken = "invalid_access_token";
    String invalidFareId = "invalid_fare_id";
}
