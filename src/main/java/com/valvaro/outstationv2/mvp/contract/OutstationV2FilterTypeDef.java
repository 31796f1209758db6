/*
 * Holds the four filter type codes, 1 through 4, as constants on an annotation type.
 */
package com.valvaro.outstationv2.mvp.contract;

public @interface OutstationV2FilterTypeDef {
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
    int VALUE_THREE = 3;
    int VALUE_FOUR = 4;
}
