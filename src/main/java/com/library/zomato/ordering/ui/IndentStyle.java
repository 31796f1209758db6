/*
 * Indentation choices: end to end, indented on both sides, or left side only.
 */
package com.library.zomato.ordering.ui;

public enum IndentStyle {
    END_TO_END,
    BOTH_SIDE_INDENT,
    LEFT_SIDE_INDENT
}
