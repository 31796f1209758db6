/*
 * Holds the two sort type codes, 1 and 2, as annotation constants.
 */
package com.valvaro.outstationv2.mvp.contract;

public @interface OutstationV2SortTypeDef {
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
}
