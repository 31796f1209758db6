/*
 * Four int constants, 1 through 4, naming ordering options for results.
 */
package com.valvaro.flightsv2.helper;

/**
 * Result order options.
 */
public @interface ResultOrder {

    int OPTION_ONE = 1;
    int OPTION_TWO = 2;
    int OPTION_THREE = 3;
    int OPTION_FOUR = 4;

}
