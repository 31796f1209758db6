/*
 * Category record that Gson fills from JSON and that Parceler can move through a Parcel. Each
 * @SerializedName key equals its field name, so renaming a Java field keeps its JSON key.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ParentCategory {

    @SerializedName("id") public int id;
    @SerializedName("createdAt") public String createdAt;
    @SerializedName("modifiedDate") public String modifiedDate;
    @SerializedName("categoryName") public String categoryName;
    @SerializedName("displayName") public String displayName;
    @SerializedName("locationSpecific") public int locationSpecific;
    @SerializedName("parentCategory") public String parentCategory;
}
