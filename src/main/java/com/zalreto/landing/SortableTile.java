/*
 * Holds one tile's icons, title and flags with an integer order key; compareTo sorts tiles in
 * ascending order of that key.
 */
package com.zalreto.landing;

import android.graphics.drawable.Drawable;

public class SortableTile implements Comparable {
    public Drawable activeIcon;
    public Drawable icon;
    public Boolean enabled;
    public int order;
    public int span;
    public String title;
    public boolean selected;

    public SortableTile(Drawable icon, Drawable activeIcon, String title, Boolean enabled, int order)
    {
        // Every new tile starts two units wide and unselected.
        this.span = 2;
        this.selected = false;
        this.icon = icon;
        this.activeIcon = activeIcon;
        this.title = title;
        this.enabled = enabled;
        this.order = order;
        return;
    }

    /**
     * Returns 1, -1 or 0 instead of subtracting, so extreme order values cannot overflow; for
     * example, orders 5 and 3 give 1.
     */
    public int compareOrder(SortableTile other)
    {
        int result;
        if (this.order != other.order) {
            result = ((this.order > other.order) ? 1 : -1);
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public int compareTo(Object other)
    {
        return this.compareOrder(((SortableTile) other));
    }
}
