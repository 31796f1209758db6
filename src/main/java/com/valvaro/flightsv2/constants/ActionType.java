/*
 * Integer codes for the two booking actions, view and cancel.
 */
package com.valvaro.flightsv2.constants;

public @interface ActionType {
    int ACTION_VIEW = 1;
    int ACTION_CANCEL = 2;
}
