/*
 * Holds the coming-soon and visible CategoryBiller lists, filled by Gson and parcelled through
 * SubCategoryBiller$$Parcelable.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SubCategoryBiller {

    @SerializedName("comingSoonBillers")
    public List<CategoryBiller> comingSoonBillers;

    @SerializedName("visibleBillers")
    public List<CategoryBiller> visibleBillers;




    /**
     * readSubCategoryBiller creates instances with this constructor before it sets both lists.
     */
    public SubCategoryBiller() {
    }
}
