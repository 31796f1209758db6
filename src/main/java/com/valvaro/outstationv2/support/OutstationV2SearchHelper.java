package com.valvaro.outstationv2.support;

/**
 * Validation, date and formatting helpers shared by the outstation search, listing and booking
 * screens.
 */
public class OutstationV2SearchHelper {

    public OutstationV2SearchHelper() {
    }
}
