/*
 * Holds the four search type codes, 1 through 4, as annotation constants.
 */
package com.valvaro.outstationv2.mvp.contract;

public @interface OutstationV2SearchTypeDef {
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
    int VALUE_THREE = 3;
    int VALUE_FOUR = 4;
}
