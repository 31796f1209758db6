/*
 * Named text colour choices: dark, light, black and section header.
 */
package com.library.zomato.ordering.ui;

public enum TextColor {
    DARK,
    LIGHT,
    BLACK,
    SECTION_HEADER
}
