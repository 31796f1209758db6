/*
 * Vehicle type strings, kept as implicitly static annotation constants.
 */
package com.valvaro.cabs.v2.constants;

public @interface VehicleTypes {
    String cabType = "cab";
    String autoType = "auto";
}
