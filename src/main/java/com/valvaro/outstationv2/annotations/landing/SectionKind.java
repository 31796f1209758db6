package com.valvaro.outstationv2.annotations.landing;

/**
 * This identifies the different kinds of sections
 */
public @interface SectionKind
{
    /**
     * Section kinds as int constants.
     */
    int FIRST = 1;

    int SECOND = 2;

}
