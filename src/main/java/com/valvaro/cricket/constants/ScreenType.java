/*
 * Holds two int screen type constants: LIST is 1 and DETAIL is 2.
 */
package com.valvaro.cricket.constants;

public @interface ScreenType {

    int LIST = 1;
    int DETAIL = 2;
}
