/*
 * Gson wrapper for the IterativeItem list under key iterativeItems, read through a null-tolerant
 * size and a positional get.
 */
package com.zalreto.utilities.blink.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IterativeItemList {

    @SerializedName("iterativeItems") public ArrayList<IterativeItem> iterativeItems;

    public IterativeItemList () {
        iterativeItems = new ArrayList<>();
    }

    public Integer getSize () {
        return iterativeItems == null ? 0 : iterativeItems.size();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..size-1, and NullPointerException if the list
     * field is null.
     */
    public IterativeItem getItem (int position) {
        return iterativeItems.get(position);
    }

}
