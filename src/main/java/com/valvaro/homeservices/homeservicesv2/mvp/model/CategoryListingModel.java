/*
 * Groups a category parent, a vendor list and a product parent. Gson fills each from the JSON key
 * of the same name, and @Parcel lets Parceler carry the whole object through a Parcel.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class CategoryListingModel {
    @SerializedName("categoryParent")
    public CategoryParentModel categoryParent;
    @SerializedName("vendors")
    public ArrayList<VendorModel> vendors;
    @SerializedName("productParent")
    public ProductsParentModel productParent;

}
