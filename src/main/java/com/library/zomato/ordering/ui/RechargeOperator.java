package com.library.zomato.ordering.ui;

/**
 * The look of a standard text field: the standard style, the primary (accent) style, or one whose
 * colours the layout sets.
 */
public enum RechargeOperator {
    STANDARD,
    PRIMARY,
    CUSTOM
}
