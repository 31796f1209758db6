package com.valvaro.outstationv2.annotations.landing;

/**
 * This identifies the different section view types
 */
public @interface SectionViewType
{
    /**
     * Section view types numbered 1 to 5.
     */
    int FIRST = 1;

    int SECOND = 2;

    int THIRD = 3;

    int FOURTH = 4;

    int FIFTH = 5;

}
