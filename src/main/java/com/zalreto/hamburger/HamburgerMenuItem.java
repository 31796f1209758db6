/*
 * Holds the numeric id that each menu's onItemClick switches on, together with the row label;
 * there are no setters.
 */
package com.zalreto.hamburger;

public class HamburgerMenuItem {
    private int itemId;
    private String label;

    public HamburgerMenuItem(int itemId, String label) {
        this.itemId = itemId;
        this.label = label;
    }

    public int getItemId() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }
}
