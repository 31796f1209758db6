/*
 * Two string values marking an item as clicked or not clicked.
 */
package com.valvaro.food.constants;

public @interface ClickState {
    String clicked = "clicked";
    String notClicked = "not_clicked";
}
