package com.valvaro.food.constants;

/**
 * Constants for toggle flag
 */
public @interface ToggleFlag {
    /**
     * Off is zero, so a default int reads as the flag being off.
     */
    int flagOff = 0;
    int flagOn = 1;
}
