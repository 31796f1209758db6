/*
 * Sort direction as a sign: 1 for ascending order and -1 for descending order.
 */
package com.valvaro.hotels.constants2;

public @interface SortDirection {
    int ASCENDING = 1;
    int DESCENDING = -1;
}
