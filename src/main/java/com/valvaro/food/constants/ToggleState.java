package com.valvaro.food.constants;

/**
 * Constants for toggle state
 */
public @interface ToggleState {
    /**
     * Disabled is zero, so an int field that was never set reads as disabled.
     */
    int disabled = 0;
    int enabled = 1;
}
