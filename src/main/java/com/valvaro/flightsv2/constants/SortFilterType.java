/*
 * Integer sort codes: 0 is the default, followed by price, duration and departure.
 */
package com.valvaro.flightsv2.constants;

public @interface SortFilterType {
    int SORT_DEFAULT = 0;
    int SORT_PRICE = 1;
    int SORT_DURATION = 2;
    int SORT_DEPARTURE = 3;
}
