/*
 * Holds a shared integer default of zero for the hotels module.
 */
package com.valvaro.hotels;

public class HotelsConstants {

    public static final int DEFAULT_VALUE = 0;

}
