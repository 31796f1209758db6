/*
 * Integer codes for one-way, round-trip and multi-city searches, numbered 1 to 3.
 */
package com.valvaro.flightsv2.constants;

public @interface SearchType {
    int SEARCH_ONEWAY = 1;
    int SEARCH_ROUNDTRIP = 2;
    int SEARCH_MULTICITY = 3;
}
