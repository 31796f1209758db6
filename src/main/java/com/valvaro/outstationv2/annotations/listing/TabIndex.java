package com.valvaro.outstationv2.annotations.listing;

/**
 * This  holds the tab indexes
 */
public @interface TabIndex
{
    /**
     * Tab indexes start at 1.
     */
    int UPCOMING = 1;

    int PAST = 2;
}
