package com.valvaro.outstationv2.annotations;

/**
 * This identifies different listing types to be used in the module
 */
public @interface ListingType
{
    /**
     * Listing types as plain int constants.
     */
    int FIRST = 1;

    int SECOND = 2;

    int THIRD = 3;
}
