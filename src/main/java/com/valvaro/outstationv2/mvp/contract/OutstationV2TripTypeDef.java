/*
 * Holds the five trip type codes, 1 through 5, as annotation constants.
 */
package com.valvaro.outstationv2.mvp.contract;

public @interface OutstationV2TripTypeDef {
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
    int VALUE_THREE = 3;
    int VALUE_FOUR = 4;
    int VALUE_FIVE = 5;
}
