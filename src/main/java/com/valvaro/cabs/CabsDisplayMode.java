/*
 * Three int mode constants, 0 to 2, grouped under an annotation type.
 */
package com.valvaro.cabs;

public @interface CabsDisplayMode {
    int FIRST = 0;
    int SECOND = 1;
    int THIRD = 2;
}
