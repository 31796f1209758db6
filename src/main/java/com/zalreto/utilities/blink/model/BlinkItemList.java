/*
 * Gson wrapper around the BlinkItem list stored under key blinkItems, with helpers to append,
 * count and fetch entries by position.
 */
package com.zalreto.utilities.blink.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BlinkItemList {

    @SerializedName("blinkItems") public ArrayList<BlinkItem> blinkItems;

    public BlinkItemList () {
        blinkItems = new ArrayList<>();
    }

    public void addItem(BlinkItem item) {
        blinkItems.add(item);
    }


    /**
     * Reports 0 instead of failing when the list field is null.
     */
    public Integer getSize () {
        return blinkItems == null ? 0 : blinkItems.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public BlinkItem getItem (int position) {
        return blinkItems.get(position);
    }

}
