/*
 * Holds an enabled flag and a list of strings, each read and replaced through its own getter and
 * setter; neither method checks for null.
 */
package com.zalreto.model2;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to store a string list and an enabled state
 */
public class TextListState {
    private boolean enabled;
    private List<String> items;

    public TextListState(boolean enabled, List<String> items) {
        this.items = new ArrayList<>();
        this.enabled = enabled;
        // Stores the caller's list reference as given, so later changes the caller makes to that
        // list show through getItems.
        this.items = items;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
