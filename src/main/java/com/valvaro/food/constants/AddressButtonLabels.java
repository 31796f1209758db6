package com.valvaro.food.constants;

/**
 * Constants for address button labels
 */
public @interface AddressButtonLabels {
    /**
     * These strings are the visible button text, so a change here changes what the user sees.
     */
    String addAddress = "Add address";
    String pickAddress = "Pick address";
    String proceed = "Proceed";
}
