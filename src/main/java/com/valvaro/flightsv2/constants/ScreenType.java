/*
 * Integer codes for five screens, from search to confirmation, numbered 1 to 5.
 */
package com.valvaro.flightsv2.constants;

public @interface ScreenType {
    int SCREEN_SEARCH = 1;
    int SCREEN_LISTING = 2;
    int SCREEN_REVIEW = 3;
    int SCREEN_PAYMENT = 4;
    int SCREEN_CONFIRM = 5;
}
