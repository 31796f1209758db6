/*
 * Holds one filter group: its title, type and attribute choices, under the Gson names "title",
 * "type" and "filterAttributes". newCopyObject overwrites this instance with a copy of another, so
 * later changes to the copied attributes, such as isSelected, leave the source attributes
 * untouched.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2ListingFilterResponseModel {

    @SerializedName("filterAttributes")
    public List<OutstationV2ListingFilterAttribute> filterAttributeList;

    @SerializedName("title")
    public String filterTitle;

    @SerializedName("type")
    public int filterType;

    /**
     * Copies title and type and a fresh copy of every filter attribute from the given model.
     */
    public void newCopyObject(OutstationV2ListingFilterResponseModel filterItemModel) {
        this.filterTitle = filterItemModel.filterTitle;
        this.filterType = filterItemModel.filterType;
        // A new list replaces the old one; the source list and each of its elements must be
        // non-null, or the loop throws NullPointerException.
        this.filterAttributeList = new ArrayList<>();
        for (int i = 0; i < filterItemModel.filterAttributeList.size(); i++) {
            OutstationV2ListingFilterAttribute tempAttribute = new OutstationV2ListingFilterAttribute();
            tempAttribute.filterItemId = filterItemModel.filterAttributeList.get(i).filterItemId;
            tempAttribute.attributeText = filterItemModel.filterAttributeList.get(i).attributeText;
            tempAttribute.imageUrlString = filterItemModel.filterAttributeList.get(i).imageUrlString;
            tempAttribute.isSelected = filterItemModel.filterAttributeList.get(i).isSelected;
            tempAttribute.priceText = filterItemModel.filterAttributeList.get(i).priceText;
            this.filterAttributeList.add(tempAttribute);
        }
    }
}
