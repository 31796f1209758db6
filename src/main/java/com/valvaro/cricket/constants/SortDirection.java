/*
 * Holds two int sort constants: ASCENDING is 1 and DESCENDING is 2.
 */
package com.valvaro.cricket.constants;

public @interface SortDirection {

    int ASCENDING = 1;
    int DESCENDING = 2;
}
