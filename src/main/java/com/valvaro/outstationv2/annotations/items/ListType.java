package com.valvaro.outstationv2.annotations.items;

/**
 * This identifies different list types to be used in the module
 */
public @interface ListType
{
    /**
     * List types numbered 1 to 3.
     */
    int FIRST = 1;

    int SECOND = 2;

    int THIRD = 3;
}
