/*
 * Three sort option codes, numbered 1 to 3, as int constants.
 */
package com.valvaro.hotels.constants2;

public @interface SortOption {
    int OPTION_1 = 1;
    int OPTION_2 = 2;
    int OPTION_3 = 3;
}
