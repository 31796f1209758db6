/*
 * Two price range codes, 1 and 2, held as int constants.
 */
package com.valvaro.hotels.constants2;

public @interface PriceRange {
    int RANGE_1 = 1;
    int RANGE_2 = 2;

}
