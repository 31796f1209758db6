/*
 * Holds the two int page style constants, SINGLE and DOUBLE.
 */
package com.valvaro.cricket.constants;

public @interface PageStyle {

    int SINGLE = 1;
    int DOUBLE = 2;
}
