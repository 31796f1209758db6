/*
 * Holds one selectable entry for the flow views: a label to show, a mutable selected flag that the
 * views flip on click, and optional note, tag, sub-tag and kind values that each constructor fills
 * in a different mix.
 */
package com.zalreto.view.flowviewlayout;

import java.io.Serializable;

public class FlowItem implements Serializable {

    /**
     * Private with a getter and setter, unlike the other fields, which callers read and write
     * directly.
     */
    private int itemId;

    public String label;

    public String note;

    public String tag;

    public int kind;

    /**
     * Shared by reference between the item views and their listeners and toggled in place by a
     * click.
     */
    public boolean selected;

    public String subTag;

    public FlowItem(int itemId, String label, String tag) {
        this.itemId = itemId;
        this.label = label;
        this.tag = tag;
    }

    public FlowItem(int itemId, String label, String tag, String subTag) {
        this.itemId = itemId;
        this.label = label;
        this.tag = tag;
        this.subTag = subTag;
    }

    public FlowItem(int itemId, String label, boolean selected) {
        this.itemId = itemId;
        this.label = label;
        this.selected = selected;
    }

    public FlowItem(int itemId, int kind, String label, boolean selected) {
        this.itemId = itemId;
        this.kind = kind;
        this.label = label;
        this.selected = selected;
    }

    public FlowItem(int itemId, String label, boolean selected, String note) {
        this.itemId = itemId;
        this.kind = kind;
        this.label = label;
        this.selected = selected;
        this.note = note;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }
}
