package com.valvaro.outstationv2.annotations.items;

/**
 * This identifies different item types to be used in the module
 */
public @interface ItemType
{
    /**
     * Item type ids compared as exact strings.
     */
    String OUTSTATION = "OUTSTATION";

    String BANNER = "BANNER";

    String EMPTY = "EMPTY";
}
