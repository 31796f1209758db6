package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Model class for Filter group item attributes
 */
@Parcel
public class DealFilterAttribute extends DealFilterItem {

    @SerializedName("text")
    public String text; //Item text on view

    @SerializedName("count")
    public Integer count;  //Count of the item

    @SerializedName("is_selected")
    public Boolean isSelected;  // Is item selected

    @SerializedName("value")
    public String value;  // Filter value

    @SerializedName("isQuickFilterAttribute")
    public boolean isQuickFilterAttribute;

    @Override
    public void copy(Object copyFrom) {
        // The cast throws ClassCastException if copyFrom is not a DealFilterAttribute.
        DealFilterAttribute p = (DealFilterAttribute) copyFrom;
        // Copies only the fields declared here; key and view type from DealFilterItem are set by
        // the caller.
        this.text = p.text;
        this.count = p.count;
        this.isSelected = p.isSelected;
        this.value = p.value;
        this.isQuickFilterAttribute = p.isQuickFilterAttribute;
    }
}
