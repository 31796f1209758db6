/*
 * Holds int visibility constants, where VISIBLE is 1 and HIDDEN is 0.
 */
package com.valvaro.cricket.constants;

public @interface Visibility {

    int VISIBLE = 1;
    int HIDDEN = 0;
}
