package com.valvaro.cabs.enums;

/**
 * The cabs screen an event is meant for.
 */
public enum CabsScreen {
    CAB_LISTING
}
