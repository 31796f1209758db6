/*
 * Serializable, selectable wrapper around TravelDetails with a priority and a label. Its
 * constructors chain, each adding one field, so any field not passed keeps its default: priority
 * 0, label and details null.
 */
package com.zalreto.centraltravellerprofile.model;

import java.io.Serializable;

public class TravelEntry implements Serializable {
    public TravelDetails details;
    public int priority;
    public boolean selected;
    public String label;

    public TravelEntry(boolean selected) {
        this.selected = selected;
    }

    public TravelEntry(boolean selected, int priority) {
        this(selected);
        this.priority = priority;

    }

    public TravelEntry(boolean selected, int priority, String label) {
        this(selected, priority);
        this.label = label;

    }

    public TravelEntry(boolean selected, int priority, String label, TravelDetails details) {
        this(selected, priority, label);
        this.details = details;
    }
}
