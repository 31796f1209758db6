/*
 * Integer flag constants; annotation fields are implicitly public static final.
 */
package com.valvaro.cabs.v2.constants;

public @interface CodeFlags {
    int flagOne = 1;
    int flagTwo = 2;
}
