package com.valvaro.outstationv2.annotations.views;

/**
 * This identifies different view modes to be used in the module
 */
public @interface ViewMode
{
    /**
     * View modes numbered 1 to 3.
     */
    int FIRST = 1;

    int SECOND = 2;

    int THIRD = 3;
}
