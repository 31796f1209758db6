/*
 * Lets an item report and change its selected state and report its index.
 */
package com.zalreto.data;

public interface Checkable {
    void setSelected(boolean selected);
    boolean isSelected();
    int getIndex();
}
