/*
 * Holds int toggle constants, where ENABLED is 1 and DISABLED is 0.
 */
package com.valvaro.cricket.constants;

public @interface ToggleMode {

    int ENABLED = 1;
    int DISABLED = 0;
}
