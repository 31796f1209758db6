package com.valvaro.outstationv2.annotations.listing;

/**
 * This holds the different types of listing sort
 */
public @interface SortType
{
    /**
     * DEFAULT is 0, the sort used when none is chosen.
     */
    int DEFAULT = 0;

    int DURATION = 1;

    int PRICE = 2;
}
