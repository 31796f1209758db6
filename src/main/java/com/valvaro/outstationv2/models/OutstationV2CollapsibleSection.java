package com.valvaro.outstationv2.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model for an expandable section within a list. A section item is the one which contains a
 * header and its corresponding children items which can be collapsed or expanded.
 */
public class OutstationV2CollapsibleSection extends OutstationV2ListItem {

    /**
     * is checking if view is collapsed or expanded
     */
    @SerializedName("isCollapsed")
    public boolean collapsed;

    /**
     * index of the section in the actual response
     */
    @SerializedName("actualResponseSectionIndex")
    public int responseSectionIndex;

    /**
     * number of child items in the section
     */
    @SerializedName("childItemListSize")
    public int childCount;
}
