/*
 * List item that always reports view type 4 and null data, through the viewholder package's
 * ViewTypeItem.
 */
package com.valvaro.flightsv2.model;

import com.valvaro.flightsv2.view.viewholder.ViewTypeItem;

public class HolderPlaceholderItem implements ViewTypeItem {
    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public Object getData() {
        return null;
    }
}
