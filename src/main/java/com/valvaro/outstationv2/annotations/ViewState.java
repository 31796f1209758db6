package com.valvaro.outstationv2.annotations;

/**
 * This identifies different view types to be used in the module
 */
public @interface ViewState
{
    /**
     * View type used by default.
     */
    int NORMAL = 0;

    int ALTERNATE = 1;
}
