/*
 * Same role through this package's raw ViewTypedItem: view type 4, null data.
 */
package com.valvaro.flightsv2.model;

public class PlaceholderItem implements ViewTypedItem {
    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public Object getData() {
        return null;
    }
}
