/*
 * Integer codes for the loading, success and error states.
 */
package com.valvaro.flightsv2.constants;

public @interface BookingState {
    int STATE_LOADING = 1;
    int STATE_SUCCESS = 2;
    int STATE_ERROR = 3;
}
