package com.valvaro.deals_v2.model;

/**
 * One row of the deal filter list: the filter key it belongs to and the row's view type.
 */
public class DealFilterItem {

    public String key;

    public int itemViewType;

    public String getKey() {
        return key;
    }

    public DealFilterItem setKey(String key) {
        this.key = key;
        return this;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public DealFilterItem setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
        return this;
    }

    /** Copies the row's own fields from another row of the same type; key and view type are set by the caller. */
    public void copy(Object copyFrom) {
    }
}
